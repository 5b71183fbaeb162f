/*
 * Tests the default view on a 200 x 100 Java2D canvas against small frames of cities or WKT
 * geometries. It checks that the range models follow the model's bounds in Mercator units and
 * follow zooms. It also covers aspect-ratio scaling, hit testing by containment and nearness, the
 * rubber band, pixel colours for selected, coloured and filtered rows, and the static Mercator and
 * tile helpers.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.georeferencing.GeoReferencingServiceFactory;
import com.daltevex.cartoplot.georeferencing.LatLonGeoReferencingService;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.crossplatform.Java2DCanvas;
import com.daltevex.crossplatform.Java2DFactory;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.molap.dataframe.SimpleDataFrame;
import com.daltevex.transform.ScreenTransform;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import org.junit.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;

import static com.daltevex.cartoplot.AbstractCartoPlotView.lat2y;
import static com.daltevex.cartoplot.AbstractCartoPlotView.y2lat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CartoPlotViewTest {

    /**
     * Where no row is drawn, the canvas reads as white; the filtered-row check relies on this.
     */
    private static final int WHITE = Color.WHITE.getRGB();

    private final Java2DFactory factory = new Java2DFactory();
    private final Java2DCanvas canvas = new Java2DCanvas();
    private final DefaultCartoPlotView<BufferedImage, Color, Integer, String> view = new DefaultCartoPlotView<BufferedImage, Color, Integer, String>(canvas, factory);
    /**
     * Set only by show, so each test must show a frame before calling pixel or color.
     */
    private DefaultCartoPlotModel<Color, Integer, String> model;

    /**
     * Shows the frame in a 200 x 100 view, as a caller would.
     */
    private void show(SimpleDataFrame frame) {
        model = new DefaultCartoPlotModel<Color, Integer, String>(frame, new ColorMapFactory(factory),
                GeoReferencingServiceFactory.getInstance(factory, frame).getDefault());
        canvas.setSize(200, 100);
        view.setModel(model);
    }

    /**
     * Shows three cities at latitudes 10, 20, 30 and longitudes 0, 10, 20.
     */
    private void showCities() {
        final SimpleDataFrame frame = new SimpleDataFrame();
        frame.addColumn("Lat", Double.class);
        frame.addColumn("Lon", Double.class);
        frame.addColumn("Alt", Double.class);
        frame.addRow(10.0, 0.0, 30.0);
        frame.addRow(20.0, 10.0, 40.0);
        frame.addRow(30.0, 20.0, 50.0);
        show(frame);
    }

    /**
     * pixel gives a row's geometry as a screen point. color reads the image at that point
     * truncated to whole pixels, so the canvas must be refreshed before color is used.
     */
    private Point pixel(int row) {
        return view.getPoint(model.getGeometry(row));
    }

    private int color(int row) {
        final Point point = pixel(row);
        return canvas.getImage().getRGB((int) point.getX(), (int) point.getY());
    }

    /**
     * The value equals the minimum and the extent equals the span, meaning the view shows the
     * model's whole bounds.
     */
    private static void assertRange(MutableBoundedInterval range, double minimum, double maximum) {
        assertEquals(minimum, range.getMinimum(), 1e-9);
        assertEquals(minimum, range.getValue(), 1e-9);
        assertEquals(maximum - minimum, range.getExtent(), 1e-9);
    }

    @Test
    public void rangesFollowTheModelInMercatorUnitsAndZoom() {
        showCities();
        // The model bounds of -1..21 and 9..31 are latitudes 10..30 and longitudes 0..20 widened
        // by 1, five percent of the span of 20. X stays in degrees; Y is in lat2y units.
        assertRange(view.getXRangeModel(), -1, 21);
        assertRange(view.getYRangeModel(), lat2y(9), lat2y(31));

        ((LatLonGeoReferencingService<Object, Integer, String>) model.getGeoReferencingService()).setLatIndex("Alt");
        // Moving latitude to the Alt column (30..50) recomputes the bounds to 29..51, and the
        // view's range follows without a new setModel.
        assertRange(view.getYRangeModel(), lat2y(29), lat2y(51));

        // The zoom sets the x range to value 0 with extent 10 and the y value to lat2y(30).
        view.zoom(false, 0, 10, lat2y(30), lat2y(40));
        assertEquals(0, view.getXRangeModel().getValue(), 1e-9);
        assertEquals(10, view.getXRangeModel().getExtent(), 1e-9);
        assertEquals(lat2y(30), view.getYRangeModel().getValue(), 1e-9);
    }

    @Test
    public void aspectRatioSharesOneScaleOnlyWhileMaintained() {
        showCities();
        final ScreenTransform x = view.getScreenTransform().getX();
        final ScreenTransform y = view.getScreenTransform().getY();
        // Pixels per world unit on each axis. The y difference is taken top-minus-bottom because
        // screen y grows downward.
        final double xScale = (x.worldToScreenPrecise(21) - x.worldToScreenPrecise(-1)) / 22;
        final double yScale = (y.worldToScreenPrecise(lat2y(9)) - y.worldToScreenPrecise(lat2y(31))) / (lat2y(31) - lat2y(9));
        assertTrue(view.isMaintainAspectRatio());
        assertEquals(xScale, yScale, 1e-9);

        view.setMaintainAspectRatio(false);
        assertFalse(view.isMaintainAspectRatio());
        // Without the shared scale, x maps -1 to pixel 0 and 21 to pixel 200, and y maps the south
        // bound to 100 and the north bound to 0.
        assertEquals(0, x.worldToScreenPrecise(-1), 1e-9);
        assertEquals(200, x.worldToScreenPrecise(21), 1e-9);
        assertEquals(100, y.worldToScreenPrecise(lat2y(9)), 1e-9);
        assertEquals(0, y.worldToScreenPrecise(lat2y(31)), 1e-9);
    }

    @Test
    public void hitTestingFindsContainingShapesThenNearestPointsAndRowsInAreas() throws ParseException {
        final SimpleDataFrame frame = new SimpleDataFrame();
        frame.addColumn("Shape", Geometry.class);
        final WKTReader reader = new WKTReader();
        // The square spans x 0..18 and y 0..10, and both points sit at y 5 beside it, at x 20 and
        // 30.
        frame.addRow(reader.read("POLYGON ((0 0, 18 0, 18 10, 0 10, 0 0))"));
        frame.addRow(reader.read("POINT (20 5)"));
        frame.addRow(reader.read("POINT (30 5)"));
        show(frame);

        final Point square = pixel(0);
        final Point first = pixel(1);
        final Point second = pixel(2);
        // Inside the polygon, though nearer the first point than the polygon's centroid.
        final ScreenTransform x = view.getScreenTransform().getX();
        // World x 17 is inside the square, 8 units from its centroid at x 9 but only 3 from the
        // point at x 20, so containment wins over nearness.
        assertEquals(Integer.valueOf(0), view.getClosestRow(x.worldToScreen(17), (int) first.getY()));
        // Three pixels off a point and inside no shape, the nearest point's row is returned.
        assertEquals(Integer.valueOf(1), view.getClosestRow((int) first.getX() + 3, (int) first.getY() + 3));
        assertEquals(Integer.valueOf(2), view.getClosestRow((int) second.getX() - 3, (int) second.getY() + 3));

        // A 4 x 4 box around the first point meets only that row, not the nearby square.
        assertEquals(Arrays.asList(1), view.getRows(new Rectangle2D.Double(first.getX() - 2, first.getY() - 2, 4, 4)));
        // A box from the square's screen point to just past the first point meets both, and rows
        // come back in row order.
        assertEquals(Arrays.asList(0, 1), view.getRows(new Rectangle2D.Double(square.getX(), first.getY() - 2, first.getX() - square.getX() + 2, 4)));
        // A zero-width box meets nothing and gives an empty list, even across a point's pixel.
        assertEquals(Collections.emptyList(), view.getRows(new Rectangle2D.Double(first.getX(), first.getY() - 2, 0, 4)));
    }

    @Test
    public void rubberBandIsOrderedOnScreenAndOnlyStretchedOnceStarted() {
        showCities();
        view.stretchRubberBand(50, 20);
        assertFalse(view.getRubberBand().isActive());

        // Starting at (150, 80) and stretching back to (50, 20) gives an ordered band: x 50, y 20,
        // width 100, height 60.
        view.startRubberBand(150, 80);
        view.stretchRubberBand(50, 20);
        final Rectangle2D band = view.getRubberBandScreen();
        assertEquals(50, band.getX(), 0);
        assertEquals(20, band.getY(), 0);
        assertEquals(100, band.getWidth(), 0);
        assertEquals(60, band.getHeight(), 0);

        view.stopRubberBand();
        assertNull(view.getRubberBandScreen());
    }

    @Test
    public void canvasShowsSelectedColoredAndFilteredRows() {
        showCities();
        model.getSelection().setSelected(Arrays.asList(1));
        model.getColoring().setColor(0, Color.GREEN);
        model.getFilter().setFiltered(Arrays.asList(2));
        canvas.refresh();
        // The selected row takes the theme's selection colour, the coloured row its own colour,
        // and the filtered row is still drawn while filtered rows are shown.
        assertEquals(view.getColorTheme().getValue().getSelection().getRGB(), color(1));
        assertEquals(Color.GREEN.getRGB(), color(0));
        assertNotEquals(WHITE, color(2));

        view.getShowFiltered().setValue(false);
        canvas.refresh();
        // With filtered rows hidden, the filtered row's pixel reads as the white background.
        assertEquals(WHITE, color(2));
    }

    @Test
    public void mercatorAndTileMath() {
        // y2lat inverts lat2y. Latitude 85.0511 maps to 180, so Mercator y spans the same ±180 as
        // longitude, and the top edge of tile (0, 0) lies at that latitude.
        assertEquals(123.4, lat2y(y2lat(123.4)), 1e-9);
        assertEquals(180, lat2y(85.0511), 1e-3);
        assertEquals(85.0511, AbstractCartoPlotView.tileToLatitude(0, 0), 1e-4);

        // At zoom 1, tile (0, 0) is the north-west quarter: x from -180 with width 180, and y from
        // 0 up to 180 in Mercator units.
        final Rectangle2D tile = view.tile2boundingBox(0, 0, 1);
        assertEquals(-180, tile.getX(), 1e-9);
        assertEquals(0, tile.getY(), 1e-9);
        assertEquals(180, tile.getWidth(), 1e-9);
        assertEquals(180, tile.getHeight(), 1e-3);

        // The expected values fit eight 45-degree columns at zoom 3, for example (45 + 180) / 360
        // * 8 = 5. At zoom 1 the equator already falls in the southern row, 1.
        assertEquals(0, AbstractCartoPlotView.getTileX(-180, 3));
        assertEquals(5, AbstractCartoPlotView.getTileX(45, 3));
        assertEquals(1, AbstractCartoPlotView.getTileY(0, 1));
        assertEquals(0, AbstractCartoPlotView.getTileY(80, 2));
    }
}
