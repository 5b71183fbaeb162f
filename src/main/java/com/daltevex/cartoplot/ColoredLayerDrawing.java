/*
 * Paints each row of the model's colored layer in the color from the model's coloring: a filled
 * 8-pixel circle at the centroid for point geometry, and otherwise the filled screen shape. Rows
 * without geometry are skipped.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.visual.VisualLayer;

/**
 * Draws a layer of colored rows.
 */
class ColoredLayerDrawing extends AbstractCartoPlotView.AbstractVisualLayerIDrawing {

    /**
     * The enclosing class instance.
     */
    final AbstractCartoPlotView view;

    ColoredLayerDrawing(AbstractCartoPlotView view, VisualLayer a_layer) {
        // The enclosing-instance form is needed because the base class is an inner class of the
        // view.
        view.super(a_layer);
        this.view = view;
    }

    public void draw(IGraphics g, Object a_row, double scaleX, double scaleY) {
        if (view.getModel().isPointGeometry()) {
            final Point point = view.getPoint(a_row);
            if (point != null) {
                g.setColor(view.getModel().getColoring().getColor(a_row));
                final int radius = 4;
                // The square bounding the circle is centered on the point, spanning radius 4 on
                // each side.
                g.fillCircle(new Rectangle2D.Double(point.getX() - radius, point.getY() - radius, radius * 2, radius * 2));
            }
        } else {
            final Shape shape = view.getShape(a_row);
            if (shape != null) {
                g.setColor(view.getModel().getColoring().getColor(a_row));
                g.fillShape(shape);
            }
        }
    }
}
