package com.daltevex.cartoplot;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for implementations of the {@link CartoPlotModel} interface, holding its
 * listeners.
 */
public abstract class AbstractCartoPlotModel<Color, R, C> implements CartoPlotModel<Color, R, C> {

    private final List<CartoPlotListener> listeners = new ArrayList<CartoPlotListener>();

    @Override
    public void addCartoPlotListener(CartoPlotListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeCartoPlotListener(CartoPlotListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run synchronously in registration order.
     */
    protected void firedScatterPlotChanged() {
        for (CartoPlotListener listener : listeners) {
            listener.cartoPlotChanged();
        }
    }
}
