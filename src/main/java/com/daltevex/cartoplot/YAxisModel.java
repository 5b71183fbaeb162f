/*
 * Y axis over the model's rows: a row's value is the y coordinate of its geometry's centroid.
 * Minimum and maximum read and write the model's minY and maxY directly, so a later updateBounds
 * replaces values set here.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.georeferencing.GeoReferencingService;

class YAxisModel extends DefaultCartoPlotModel.GeometryAxisModel {

    final GeoReferencingService service;

    final DefaultCartoPlotModel model;

    YAxisModel(DefaultCartoPlotModel model, GeoReferencingService service) {
        // Qualified superclass construction, needed because GeometryAxisModel is an inner class of
        // the model.
        model.super();
        this.model = model;
        this.service = service;
    }

    @Override
    public String getName() {
        return "Y";
    }

    @Override
    public double getValue(int row) {
        // Reads the service given at construction and expects a row for which isAvailable is true.
        return service.getGeometry(row).getCentroid().getY();
    }

    @Override
    public double getMinimum() {
        return model.minY;
    }

    @Override
    public double getMaximum() {
        return model.maxY;
    }

    @Override
    public void setMinimum(double minimum) {
        model.minY = minimum;
    }

    @Override
    public void setMaximum(double maximum) {
        model.maxY = maximum;
    }
}
