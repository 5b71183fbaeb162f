/*
 * Paints the filtered rows as 4-pixel dots or filled shapes, and only while the view's
 * ShowFiltered property is on. It sets no color; the canvas adds it as a density layer whose
 * palette is the theme's ghosted palette.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.visual.VisualLayer;

/**
 * Draws the filtered layer.
 */
class FilteredLayerDrawing extends AbstractCartoPlotView.AbstractVisualLayerIDrawing {

    /**
     * The enclosing class instance.
     */
    final AbstractCartoPlotView view;


    FilteredLayerDrawing(AbstractCartoPlotView view, VisualLayer a_layer) {
        // The enclosing-instance form is needed because the base class is an inner class of the
        // view.
        view.super(a_layer);
        this.view = view;
    }

    public boolean isActive() {
        // The property is read on every call, so toggling it or replacing it with setShowFiltered
        // takes effect without a rebuild.
        return (Boolean) view.getShowFiltered().getValue() && super.isActive();
    }

    public void draw(IGraphics g, Object a_row, double scaleX, double scaleY) {
        if (view.getModel().isPointGeometry()) {
            final Point point = view.getPoint(a_row);
            if (point != null) {
                // Radius 2 makes these dots half the size of the visible layer's.
                final int radius = 2;
                g.fillCircle(new Rectangle2D.Double(point.getX() - radius, point.getY() - radius, radius * 2, radius * 2));
            }
        } else {
            final Shape shape = view.getShape(a_row);
            if (shape != null) {
                g.fillShape(shape);
            }
        }
    }
}
