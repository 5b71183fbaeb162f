package com.daltevex.cartoplot;

/**
 * Listener told when a carto plot model changes.
 */
public interface CartoPlotListener {

    void cartoPlotChanged();
}
