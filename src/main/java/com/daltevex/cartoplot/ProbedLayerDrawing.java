/*
 * Highlights probed rows in the theme's probing color and adds the selection color when a probed
 * row is also in the model's selection. Points get a 12-pixel probing circle with an 8-pixel
 * selection circle inside. Shapes are either filled in the selection color under a probing
 * outline, or outlined twice, thick then thin, depending on FillSelected.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.visual.VisualLayer;

/**
 * Draws the probed layer, marking probed rows that are also selected.
 */
class ProbedLayerDrawing extends AbstractCartoPlotView.AbstractVisualLayerIDrawing {

    /**
     * The enclosing class instance.
     */
    final AbstractCartoPlotView view;


    ProbedLayerDrawing(AbstractCartoPlotView view, VisualLayer a_layer) {
        // The enclosing-instance form is needed because the base class is an inner class of the
        // view.
        view.super(a_layer);
        this.view = view;
    }

    public void draw(IGraphics g, Object a_row, double scaleX, double scaleY) {
        if (view.getModel().isPointGeometry()) {
            final Point point = view.getPoint(a_row);
            if (point != null) {
                g.setColor(((ColorTheme) view.getColorTheme().getValue()).getProbing());
                final int radius = 6;
                g.fillCircle(new Rectangle2D.Double(point.getX() - radius, point.getY() - radius, radius * 2, radius * 2));
                // The inner circle is drawn after the outer one, so a 2-pixel probing ring stays
                // visible around it.
                if (view.getModel().getSelection().isSelected(a_row)) {
                    g.setColor(((ColorTheme) view.getColorTheme().getValue()).getSelection());
                    final int innerRadius = 4;
                    g.fillCircle(new Rectangle2D.Double(point.getX() - innerRadius, point.getY() - innerRadius, innerRadius * 2, innerRadius * 2));
                }
            }
        } else {
            final Shape shape = view.getShape(a_row);
            if (shape != null) {
                // In fill mode only selected rows get filled; every probed shape is then outlined
                // in the probing color on top of any fill.
                if ((Boolean) view.getModel().getFillSelected().getValue()) {
                    if (view.getModel().getSelection().isSelected(a_row)) {
                        g.setColor(((ColorTheme) view.getColorTheme().getValue()).getSelection());
                        g.fillShape(shape);
                    }
                    g.setColor(((ColorTheme) view.getColorTheme().getValue()).getProbing());
                    g.drawShape(shape);
                } else {
                    // Without fill, a 3-pixel probing line under a 1-pixel selection line leaves a
                    // probing border on both sides of the selection outline.
                    if (view.getModel().getSelection().isSelected(a_row)) {
                        g.setLineWidth(3);
                        g.setColor(((ColorTheme) view.getColorTheme().getValue()).getProbing());
                        g.drawShape(shape);
                        // Restores width 1 so that later shapes are not drawn thick.
                        g.setLineWidth(1);
                        g.setColor(((ColorTheme) view.getColorTheme().getValue()).getSelection());
                        g.drawShape(shape);
                    } else {
                        g.setColor(((ColorTheme) view.getColorTheme().getValue()).getProbing());
                        g.drawShape(shape);
                    }
                }
            }
        }
    }
}
