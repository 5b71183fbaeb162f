/*
 * Paints visible rows as 8-pixel dots at their centroids, or as filled shapes. It sets no color;
 * the canvas adds it as a density layer whose palette is the theme's visible palette.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.visual.VisualLayer;

/**
 * Draws the visible layer.
 */
class VisibleLayerDrawing extends AbstractCartoPlotView.AbstractVisualLayerIDrawing {

    /**
     * The enclosing class instance.
     */
    final AbstractCartoPlotView view;


    VisibleLayerDrawing(AbstractCartoPlotView view, VisualLayer a_layer) {
        // The enclosing-instance form is needed because the base class is an inner class of the
        // view.
        view.super(a_layer);
        this.view = view;
    }

    public void draw(IGraphics g, Object a_row, double scaleX, double scaleY) {
        if (view.getModel().isPointGeometry()) {
            final Point point = view.getPoint(a_row);
            if (point != null) {
                // Radius 4 matches the colored layers' dots and is twice the filtered layer's.
                final int radius = 4;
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
