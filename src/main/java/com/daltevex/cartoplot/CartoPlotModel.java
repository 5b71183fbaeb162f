package com.daltevex.cartoplot;

import com.daltevex.cartoplot.axis.AxisModel;
import com.daltevex.cartoplot.georeferencing.GeoReferencingService;
import com.daltevex.coloring.MutableColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.Filter;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.properties.MutableProperty;
import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.visual.Visual;
import com.vividsolutions.jts.geom.Geometry;

/**
 * Model of a carto plot: the rows of a data frame, the geometry of each row and the visual state
 * of the rows.
 */
public interface CartoPlotModel<Color, Row, Column> {

    void addCartoPlotListener(CartoPlotListener listener);

    void removeCartoPlotListener(CartoPlotListener listener);

    /**
     * Indicates whether the selected shapes should be filled rather than outlined.
     */
    MutableProperty<Boolean> getFillSelected();

    GeoReferencingService<?, Row> getGeoReferencingService();

    void setGeoReferencingService(GeoReferencingService<?, Row> geoReferencingService);

    Visual<Color, Row, Column> getVisual();

    MutableSingleSelection<Row> getProbing();

    MutableSelection<Row> getSelection();

    Filter<Row> getFilter();

    MutableColorMapping<Color, Row, ?> getColorMapping();

    MutableColoring<Color, Row> getColoring();

    DataFrame<Row, Column, ?> getDataFrame();

    AxisModel<Row> getXAxisModel();

    AxisModel<Row> getYAxisModel();

    boolean isPointGeometry();

    /**
     * Returns the geometry of a row, or null when the row has none.
     */
    Geometry getGeometry(Row row);
}
