/*
 * Models a map plot over the rows of a data frame, taking each row's geometry from a
 * geo-referencing service, while probing, selection, filter and coloring calls pass through to the
 * wrapped Visual. A single listener stays registered on the current service. When the service is
 * replaced or reports a change, updateBounds recomputes the axis range fields from all row
 * geometries, and then the inherited firedScatterPlotChanged is called. The X and Y axis models
 * read and write those same range fields, so the latest write, whether an axis edit or a
 * recompute, sets the range.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.axis.AbstractAxisModel;
import com.daltevex.cartoplot.axis.AxisModel;
import com.daltevex.cartoplot.georeferencing.GeoReferencingService;
import com.daltevex.cartoplot.georeferencing.GeoReferencingServiceListener;
import com.daltevex.coloring.MutableColoring;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.filter.Filter;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.implementation.SimpleProperties;
import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelection;
import com.daltevex.visual.SimpleVisual;
import com.daltevex.visual.SimpleVisualObjects;
import com.daltevex.visual.Visual;
import com.daltevex.visual.VisualObjects;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

public class DefaultCartoPlotModel<Color, R, C> extends AbstractCartoPlotModel<Color, R, C> implements VisualObjects<R> {

    /**
     * Row count and row keys of this frame define the plot's objects; row index i is the index
     * passed to the service's getGeometry(i).
     */
    private DataFrame<R, C, ?> dataFrame;

    /**
     * The properties of this plot.
     */
    private MutableProperties properties = new SimpleProperties();

    /**
     * The property indicating whether the selected items should be filled.
     */
    private final MutableProperty<Boolean> fillSelectedProperty = properties.addProperty("fillSelected", true);

    private final Visual<Color, R, C> visual;

    private AxisModel xAxisModel;

    private AxisModel yAxisModel;

    /**
     * Minimum value for horizontal axis.
     */
    double minX = -180;

    /**
     * Minimum value for vertical axis.
     */
    double minY = -85.0511;

    /**
     * Maximum value for horizontal axis.
     */
    double maxX = 180;

    /**
     * Maximum value for vertical axis.
     */
    double maxY = 85.0511;

    private GeoReferencingService geoReferencingService;

    /**
     * One listener instance is reused across services, so it can be removed from the old service
     * by identity when the service is replaced.
     */
    private GeoReferencingServiceListener geoReferencingServiceListener = new GeoReferencingChangeListener(this);

    public <Value> DefaultCartoPlotModel(DataFrame<R, C, Value> dataFrame, ColorMapFactory colorMapFactory,
                                               GeoReferencingService geoReferencingService) {
        // Builds a default Visual whose objects and color mapping both read this data frame, then
        // delegates to the other constructor.
        this(dataFrame,
                new SimpleVisual<Color, R, C>(new SimpleVisualObjects<R>(dataFrame),
                        new SimpleColorMapping<Color, R, C, Value>(colorMapFactory, dataFrame))
                , geoReferencingService);
    }

    public <Value> DefaultCartoPlotModel(DataFrame<R, C, Value> dataFrame, Visual<Color, R, C> visual,
                                               GeoReferencingService geoReferencingService) {
        // Must be assigned before setGeoReferencingService, whose updateBounds call loops over
        // getObjectCount() rows of this frame.
        this.dataFrame = dataFrame;
        this.visual = visual;
        setGeoReferencingService(geoReferencingService);
        // Both axis models keep the constructor's service for getValue and share this model's
        // range fields.
        xAxisModel = new XAxisModel(this, geoReferencingService);
        yAxisModel = new YAxisModel(this, geoReferencingService);
    }

    @Override
    public MutableProperty<Boolean> getFillSelected() {
        return fillSelectedProperty;
    }

    @Override
    public GeoReferencingService getGeoReferencingService() {
        return geoReferencingService;
    }

    @Override
    public void setGeoReferencingService(GeoReferencingService geoReferencingService) {
        // Identity check: passing the current service again adds no duplicate listener and fires
        // no change.
        if (this.geoReferencingService != geoReferencingService) {
            if (this.geoReferencingService != null) {
                this.geoReferencingService.removeGeoReferencingServiceListener(geoReferencingServiceListener);
            }

            this.geoReferencingService = geoReferencingService;
            // Recomputed before the change is fired, so the range is already current when
            // firedScatterPlotChanged runs.
            updateBounds();
            geoReferencingService.addGeoReferencingServiceListener(geoReferencingServiceListener);
            firedScatterPlotChanged();
        }
    }

    @Override
    public int getObjectCount() {
        return dataFrame.getRowCount();
    }

    @Override
    public Visual<Color, R, C> getVisual() {
        return visual;
    }

    @Override
    public MutableSingleSelection<R> getProbing() {
        return visual.getProbing();
    }

    @Override
    public MutableSelection<R> getSelection() {
        return visual.getSelection();
    }

    @Override
    public Filter<R> getFilter() {
        return visual.getFilter();
    }

    @Override
    public MutableColorMapping<Color, R, ?> getColorMapping() {
        return visual.getColorMapping();
    }

    @Override
    public MutableColoring<Color, R> getColoring() {
        return visual.getColoring();
    }

    @Override
    public R getObject(int index) {
        return dataFrame.getRowKey(index);
    }

    @Override
    public DataFrame getDataFrame() {
        return dataFrame;
    }

    @Override
    public AxisModel getXAxisModel() {
        return xAxisModel;
    }

    @Override
    public AxisModel getYAxisModel() {
        return yAxisModel;
    }

    @Override
    public boolean isPointGeometry() {
        // False whenever the service reports itself invalid, whatever its point-geometry flag
        // says.
        return getGeoReferencingService().isValid() && getGeoReferencingService().isPointGeometry();
    }

    @Override
    public Geometry getGeometry(R object) {
        return geoReferencingService.getGeometry(object);
    }

    /**
     * Finds the overall envelope of all row geometries, widens it by 5% of its width and height on
     * each side, and clamps it to the default limits. Example: envelopes spanning x 10..30 and y
     * 40..50 give deltaX 1 and deltaY 0.5, so the range becomes x 9..31 and y 39.5..50.5.
     */
    final void updateBounds() {
        // Extreme opposite starting values let the first non-null envelope set all four bounds.
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;

        for (int i = 0; i < getObjectCount(); i++) {
            Geometry geometry = geoReferencingService.getGeometry(i);
            if (null != geometry) {
                Envelope envelope = geometry.getEnvelopeInternal();
                minX = Math.min(minX, envelope.getMinX());
                maxX = Math.max(maxX, envelope.getMaxX());
                minY = Math.min(minY, envelope.getMinY());
                maxY = Math.max(maxY, envelope.getMaxY());
            }
        }

        // Add a margin for better readability
        if (minX != Double.MAX_VALUE && minY != Double.MAX_VALUE) {
            // A single point gives zero width and height, so the range collapses to that point.
            double deltaX = (maxX - minX) * .05;
            double deltaY = (maxY - minY) * .05;
            this.minX = Math.max(-180, minX - deltaX);
            this.maxX = Math.min(180, maxX + deltaX);
            this.minY = Math.max(-85.0511, minY - deltaY);
            this.maxY = Math.min(85.0511, maxY + deltaY);
        } else {
            // No row had a geometry, which includes a frame with zero rows, so the default full
            // range is restored.
            this.minX = -180;
            this.maxX = 180;
            this.minY = -85.0511;
            this.maxY = 85.0511;
        }
    }

    /**
     * Shared base for both axes: row count and availability follow the outer model's data frame
     * and current service, each row maps to column 0, and no probing is kept.
     */
    abstract class GeometryAxisModel extends AbstractAxisModel<R> {

        @Override
        public boolean isAvailable(int row) {
            return geoReferencingService.getGeometry(row) != null;
        }

        @Override
        public int getRowCount() {
            return dataFrame.getRowCount();
        }

        @Override
        public SingleSelection<R> getProbing() {
            return null;
        }

        @Override
        public int getColumn() {
            return 0;
        }
    }
}
