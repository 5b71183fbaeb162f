/*
 * Forwards service changes to the model: the model's bounds are recomputed first, then its
 * firedScatterPlotChanged is called, so the range is up to date when that call runs.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.georeferencing.GeoReferencingServiceListener;

class GeoReferencingChangeListener implements GeoReferencingServiceListener {

    final DefaultCartoPlotModel model;

    GeoReferencingChangeListener(DefaultCartoPlotModel model) {
        this.model = model;
    }

    @Override
    public void geoReferencingServiceChanged() {
        model.updateBounds();
        model.firedScatterPlotChanged();
    }
}
