/*
 * Tests the default model with a lat/lon service over frames of Lat, Lon and Alt columns. The axis
 * bounds are checked in degrees: widened by five percent of the span, clamped to the world, and
 * reset to the world when no row has a geometry. Changing or replacing the service recomputes the
 * bounds and tells listeners once per change.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.axis.AxisModel;
import com.daltevex.cartoplot.georeferencing.GeometryGeoReferencingService;
import com.daltevex.cartoplot.georeferencing.LatLonGeoReferencingService;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.crossplatform.Java2DFactory;
import com.daltevex.molap.dataframe.SimpleDataFrame;
import org.junit.Test;

import java.awt.Color;

import static org.junit.Assert.assertEquals;

public class DefaultCartoPlotModelTest {

    private final Java2DFactory factory = new Java2DFactory();

    /**
     * Uses the lat/lon service directly, so the factory's default choice plays no part in these
     * tests.
     */
    private DefaultCartoPlotModel<Color, Integer, String> model(SimpleDataFrame frame) {
        return new DefaultCartoPlotModel<Color, Integer, String>(frame, new ColorMapFactory(factory),
                new LatLonGeoReferencingService<Object, Integer, String>(factory, frame));
    }

    private static SimpleDataFrame frame(Double[]... latLonAlt) {
        final SimpleDataFrame frame = new SimpleDataFrame();
        frame.addColumn("Lat", Double.class);
        frame.addColumn("Lon", Double.class);
        frame.addColumn("Alt", Double.class);
        for (Double[] row : latLonAlt) {
            // The cast spreads each Double[] as the row's values rather than passing it as one
            // argument.
            frame.addRow((Object[]) row);
        }
        return frame;
    }

    private static void assertBounds(AxisModel axis, double minimum, double maximum) {
        assertEquals(minimum, axis.getMinimum(), 1e-9);
        assertEquals(maximum, axis.getMaximum(), 1e-9);
    }

    @Test
    public void boundsWidenByFivePercentAndAxesGiveCentroids() {
        // Latitudes 10..30 and longitudes 0..20 both span 20, so each side widens by 1. An axis
        // value is the row's centroid: longitude 20 on X, latitude 30 on Y.
        final DefaultCartoPlotModel<Color, Integer, String> model = model(frame(new Double[]{10.0, 0.0, 30.0}, new Double[]{30.0, 20.0, 50.0}));
        assertBounds(model.getXAxisModel(), -1, 21);
        assertBounds(model.getYAxisModel(), 9, 31);
        assertEquals(20, model.getXAxisModel().getValue(1), 0);
        assertEquals(30, model.getYAxisModel().getValue(1), 0);
    }

    @Test
    public void boundsAreClampedAndDefaultWithoutGeometry() {
        // Widening -179..179 by 17.9 would pass the world edge, so X is clamped to ±180. Latitude
        // 84 widened by 8.4 is clamped to ±85.0511.
        final DefaultCartoPlotModel<Color, Integer, String> wide = model(frame(new Double[]{-84.0, -179.0, 0.0}, new Double[]{84.0, 179.0, 0.0}));
        assertBounds(wide.getXAxisModel(), -180, 180);
        assertBounds(wide.getYAxisModel(), -85.0511, 85.0511);

        // A null latitude gives the only row no geometry, so both axes fall back to the whole
        // world.
        final DefaultCartoPlotModel<Color, Integer, String> empty = model(frame(new Double[]{null, 1.0, 0.0}));
        assertBounds(empty.getXAxisModel(), -180, 180);
        assertBounds(empty.getYAxisModel(), -85.0511, 85.0511);
    }

    @Test
    public void serviceChangesRecomputeBoundsAndTellListeners() {
        final SimpleDataFrame frame = frame(new Double[]{10.0, 0.0, 30.0}, new Double[]{30.0, 20.0, 50.0});
        final DefaultCartoPlotModel<Color, Integer, String> model = model(frame);
        // An array so the anonymous listener can count changes.
        final int[] changes = {0};
        model.addCartoPlotListener(new CartoPlotListener() {
            @Override
            public void cartoPlotChanged() {
                changes[0]++;
            }
        });

        ((LatLonGeoReferencingService<Object, Integer, String>) model.getGeoReferencingService()).setLatIndex("Alt");
        // One service change fires exactly one model change, and the Y bounds follow Alt's 30..50
        // widened to 29..51.
        assertEquals(1, changes[0]);
        assertBounds(model.getYAxisModel(), 29, 51);

        // This frame has no geometry column, so the replacement service finds no geometry and Y
        // returns to world bounds; the replacement itself counts as a second change.
        model.setGeoReferencingService(new GeometryGeoReferencingService<Object, Integer, String>(factory, frame));
        assertEquals(2, changes[0]);
        assertBounds(model.getYAxisModel(), -85.0511, 85.0511);
    }
}
