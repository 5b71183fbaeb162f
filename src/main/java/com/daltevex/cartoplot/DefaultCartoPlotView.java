package com.daltevex.cartoplot;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPFactory;

/**
 * The carto plot view: an update restarts the view's timer, and a repaint refreshes its canvas.
 */
public class DefaultCartoPlotView<Component, Color, Row, Column> extends AbstractCartoPlotView<Component, Color, Row, Column> {

    public DefaultCartoPlotView(CPCanvas<Component> canvas, CPFactory<Component, ?, ?, Color> factory) {
        super(canvas, factory);
    }

    @Override
    protected void scheduleUpdate() {
        timer.restart();
    }

    @Override
    protected void repaint() {
        canvas.refresh();
    }
}
