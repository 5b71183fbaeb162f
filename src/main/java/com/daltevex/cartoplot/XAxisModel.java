/*
 * X axis over the model's rows: a row's value is the x coordinate of its geometry's centroid.
 * Minimum and maximum read and write the model's minX and maxX directly, so a later updateBounds
 * replaces values set here.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.georeferencing.GeoReferencingService;

class XAxisModel extends DefaultCartoPlotModel.GeometryAxisModel {

    final GeoReferencingService service;

    final DefaultCartoPlotModel model;

    XAxisModel(DefaultCartoPlotModel model, GeoReferencingService service) {
        // Qualified superclass construction, needed because GeometryAxisModel is an inner class of
        // the model.
        model.super();
        this.model = model;
        this.service = service;
    }

    @Override
    public String getName() {
        return "X";
    }

    @Override
    public double getValue(int row) {
        // Reads the service given at construction and expects a row for which isAvailable is true.
        return service.getGeometry(row).getCentroid().getX();
    }

    @Override
    public double getMinimum() {
        return model.minX;
    }

    @Override
    public double getMaximum() {
        return model.maxX;
    }

    @Override
    public void setMinimum(double minimum) {
        model.minX = minimum;
    }

    @Override
    public void setMaximum(double maximum) {
        model.maxX = maximum;
    }
}
