/*
 * Marks multiple-selected rows in the theme's selection color: a 12-pixel circle for point
 * geometry, and otherwise the shape, filled or outlined according to the model's FillSelected
 * property.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.visual.VisualLayer;

/**
 * Draws the multiple-selected layer.
 */
class MultipleSelectedLayerDrawing extends AbstractCartoPlotView.AbstractVisualLayerIDrawing {

    /**
     * The enclosing class instance.
     */
    final AbstractCartoPlotView view;

    MultipleSelectedLayerDrawing(AbstractCartoPlotView view, VisualLayer a_layer) {
        // The enclosing-instance form is needed because the base class is an inner class of the
        // view.
        view.super(a_layer);
        this.view = view;
    }

    public void draw(IGraphics g, Object a_row, double scaleX, double scaleY) {
        if (view.getModel().isPointGeometry()) {
            final Point point = view.getPoint(a_row);
            if (point != null) {
                // The theme is fetched on each call, so a theme change shows up at the next draw.
                g.setColor(((ColorTheme) view.getColorTheme().getValue()).getSelection());
                final int radius = 6;
                g.fillCircle(new Rectangle2D.Double(point.getX() - radius, point.getY() - radius, radius * 2, radius * 2));
            }
        } else {
            final Shape shape = view.getShape(a_row);
            if (shape != null) {
                g.setColor(((ColorTheme) view.getColorTheme().getValue()).getSelection());
                // Read per row, so the property governs both filling and outlining without a
                // rebuild.
                if ((Boolean) view.getModel().getFillSelected().getValue()) {
                    g.fillShape(shape);
                } else {
                    g.drawShape(shape);
                }
            }
        }
    }
}
