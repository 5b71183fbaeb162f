/*
 * Base view that draws a model's rows on a map in longitude and Mercator-projected y, and answers
 * hit queries against those drawings. Two bounded range models give the visible world window, and
 * a 2D screen transform built on them maps it to pixels. Any transform change restarts a timer
 * whose tick refreshes the canvas. setModel wires a listener that resets both ranges from the
 * model's axes and schedules an update, then rebuilds the canvas's stack of layer drawings, each
 * bound to one visual layer of the model. Rows, rubber band and hit tests all pass through lat2y
 * and the same transform, so screen positions agree everywhere.
 */
package com.daltevex.cartoplot;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPTimer;
import com.daltevex.crossplatform.CPTimerListener;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Point2D;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.colortheme.LightColorTheme;
import com.daltevex.igraphics.pressure.LinearPressure;
import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.interval.SimpleBoundedInterval;
import com.daltevex.palette.FixedPalette;
import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.implementation.EnumProperties;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SimpleSingleSelection;
import com.daltevex.selection.implementation.SingleSelectionEvent;
import com.daltevex.transform.RangesScreenTransformCoordinator;
import com.daltevex.transform.ScreenTransformEvent;
import com.daltevex.transform.ScreenTransformListener;
import com.daltevex.transform.twod.MutableTwoDScreenTransform;
import com.daltevex.transform.twod.SimpleTwoDScreenTransform;
import com.daltevex.transform.twod.TwoDScreenTransform;
import com.daltevex.utils.ConcurrentUtils;
import com.daltevex.visual.VisualLayer;
import com.daltevex.visual.VisualListener;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Abstract base class for implementations of the {@link CartoPlotView} interface.
 *
 */
public abstract class AbstractCartoPlotView<Component, Color, Row, Column> implements CartoPlotView<Component, Color, Row, Column> {

    /**
     * Null until setModel. getClosestRow, getRows, populateOverplots and the Row overloads of
     * getPoint and getShape dereference it without a check, so they need a model to be set first.
     */
    private CartoPlotModel<Color, Row, Column> model;
    protected CPCanvas<Component> canvas;
    private CPFactory<?, ?, ?, Color> factory;
    protected final CPTimer timer;

    /**
     * Passed by value to Geometry2Shape when that field is initialized, so only its value at that
     * moment (0.0) reaches the converter.
     */
    private double scale = 0.0;
    /**
     * Drag rectangle in world units, with the press point as anchor and a signed width and height;
     * stopRubberBand clears it.
     */
    private MutableSingleSelection<Rectangle2D> rubberBand = new SimpleSingleSelection<Rectangle2D>();
    /**
     * Must be declared after rubberBand, because field initializers run in order and the drawing
     * subscribes to that selection in its constructor.
     */
    private final RubberBandDrawing rubberBandDrawing = new RubberBandDrawing(rubberBand);
    private boolean selectionMode = true;

    /**
     * Non-null exactly while the aspect ratio is kept; isMaintainAspectRatio reads this rather
     * than a flag.
     */
    private RangesScreenTransformCoordinator aspectRatioCoordinator = null;

    /**
     * Keyed by PropertyType, with defaults registered in the constructor; the typed getters below
     * cast from it.
     */
    protected final MutableProperties<PropertyType> properties = new EnumProperties<PropertyType>(PropertyType.class);

    /**
     * Clamped to at least 1, so on a single-processor machine processors / 2 still evaluates to 0
     * and the second size to 1.
     */
    private static final int processors = Math.max(Runtime.getRuntime().availableProcessors(), 1);
    /**
     * Static, so one pool is shared by every view instance in the process.
     */
    private static final ExecutorService executor = ConcurrentUtils.newFixedThreadPool(AbstractCartoPlotView.class.getSimpleName(), processors / 2, processors);

    /**
     * x is longitude in degrees; y uses lat2y units, so every latitude must pass through lat2y
     * before it is compared with or stored in this range.
     */
    protected final MutableBoundedInterval xRangeModel;
    protected final MutableBoundedInterval yRangeModel;
    protected final MutableTwoDScreenTransform screenTransform;

    /**
     * On any model change both ranges are reset to the full axes, which discards the user's
     * current zoom, before an update is scheduled.
     */
    private final CartoPlotListener modelListener = new CartoPlotListener() {
        @Override
        public void cartoPlotChanged() {
            resetXAxis();
            resetYAxis();
            scheduleUpdate();
        }
    };

    /**
     * Coordinates keep x as longitude and send y through lat2y before both pass through the screen
     * transform, matching getPoint.
     */
    private final Geometry2Shape geometry2Shape = new Geometry2Shape(new Geometry2Shape.PointConverter() {

        @Override
        public Point toViewPoint(Coordinate coordinate) {
            double x = coordinate.x;
            double y = lat2y(coordinate.y);
            return new Point.Double(
                    screenTransform.getX().worldToScreen(x),
                    screenTransform.getY().worldToScreen(y)
            );
        }

        @Override
        public double getScale() {
            // Full range over visible extent, e.g. after zoom(-45, 45, ...) on the default
            // -180..180 range: 360 / 90 = 4.
            return (xRangeModel.getMaximum() - xRangeModel.getMinimum()) / xRangeModel.getExtent();
        }
    }, scale);

    public AbstractCartoPlotView(CPCanvas<Component> canvas, CPFactory<Component, ?, ?, Color> factory) {
        this.canvas = canvas;
        this.factory = factory;
        properties.addProperty(PropertyType.ShowFiltered, Boolean.TRUE);
        properties.addProperty(PropertyType.Antialiasing, Boolean.TRUE);
        properties.addProperty(PropertyType.Rendering, CPCanvas.Rendering.AlphaBlended);
        properties.addProperty(PropertyType.DoubleBuffered, Boolean.TRUE);
        properties.addProperty(PropertyType.ColorTheme, new LightColorTheme(factory));
        properties.addProperty(PropertyType.DrawTileGrid, Boolean.FALSE);
        properties.addProperty(PropertyType.TileEffect, TileEffect.None);
        properties.addProperty(PropertyType.Wrap, Boolean.FALSE);

        // Starts at -180..180 for x and -90..90 for y until a model with axis models resets them.
        xRangeModel = new SimpleBoundedInterval(-180d, 360d, -180d, 180d);
        yRangeModel = new SimpleBoundedInterval(-90d, 180d, -90d, 90d);
        // The screen size starts at 0 x 0; the canvas listener below supplies the real size.
        screenTransform = new SimpleTwoDScreenTransform(xRangeModel, yRangeModel, 0, 0, 2.0);

        timer = factory.createTimer(10);
        timer.addTimerListener(new CPTimerListener() {
            public void timerTriggered() {
                // Skips refresh while the canvas has no area, e.g. before its first layout.
                if (canvas.getWidth() > 0 && canvas.getHeight() > 0) {
                    canvas.refresh();
                }
            }
        });

        canvas.addCanvasListener(new CPCanvas.CanvasListener() {
            public void sizeChange(int width, int height) {
                // Keeps the transform's pixel size in step with the canvas.
                screenTransform.setScreenSize(width, height);
            }
        });

        screenTransform.addScreenTransformListener(new ScreenTransformListener() {
            public void transformChanged(ScreenTransformEvent event) {
                // Transform changes restart the timer rather than refreshing directly, so the
                // actual refresh happens from the timer listener.
                timer.restart();
            }
        });

        // Called last because the coordinator it creates needs both range models, and it also
        // configures the transform.
        setMaintainAspectRatio(true);
    }

    /* Models */

    @Override
    public void setModel(CartoPlotModel model) {
        // Detach first so that changes in the old model can no longer reset this view's axes.
        if (this.model != null) {
            this.model.removeCartoPlotListener(modelListener);
        }
        this.model = model;
        // Runs after the assignment because it reads getModel; a null model leaves the existing
        // canvas layers in place.
        createOverplots();
        if (this.model != null) {
            this.model.addCartoPlotListener(modelListener);
        }
        // No-ops when the model or its axis models are null, so the previous ranges then stay.
        resetXAxis();
        resetYAxis();
        // Triggers a refresh of the rebuilt layers even if the ranges did not change.
        timer.restart();
    }

    @Override
    public CartoPlotModel getModel() {
        return model;
    }

    @Override
    public MutableBoundedInterval getXRangeModel() {
        return xRangeModel;
    }

    @Override
    public MutableBoundedInterval getYRangeModel() {
        return yRangeModel;
    }

    @Override
    public TwoDScreenTransform getScreenTransform() {
        return screenTransform;
    }

    @Override
    public void setMaintainAspectRatio(boolean maintainAspectRatio) {
        // Only a change of state creates or discards the coordinator; repeated calls with the same
        // value keep the existing one.
        if (maintainAspectRatio && aspectRatioCoordinator == null) {
            aspectRatioCoordinator = new RangesScreenTransformCoordinator(xRangeModel, yRangeModel);
        } else if (!maintainAspectRatio && aspectRatioCoordinator != null) {
            // The coordinator's ranges are cleared before it is dropped.
            aspectRatioCoordinator.setRanges(null, null);
            aspectRatioCoordinator = null;
        }
        screenTransform.setMaintainAspectRatio(maintainAspectRatio);
    }

    @Override
    public boolean isMaintainAspectRatio() {
        return aspectRatioCoordinator != null;
    }

    @Override
    public void zoom(boolean animate, double xMin, double xMax, double yMin, double yMax) {
        // Stored as start and width, e.g. xMin -10 and xMax 30 give value -10 with extent 40; yMin
        // and yMax are taken as they are, so they must already be in lat2y units.
        getXRangeModel().setValue(xMin, xMax - xMin);
        getYRangeModel().setValue(yMin, yMax - yMin);
    }

    /**
     * Sets both the bounds and the visible window to the full axis, so the view shows the whole x
     * axis afterwards.
     */
    public void resetXAxis() {
        if (model != null && model.getXAxisModel() != null) {
            double minX = model.getXAxisModel().getMinimum();
            double maxX = model.getXAxisModel().getMaximum();

            xRangeModel.setMinMax(minX, maxX);
            xRangeModel.setValue(minX, maxX - minX);
        }
    }

    public void resetYAxis() {
        if (model != null && model.getYAxisModel() != null) {
            // Axis bounds are latitudes and are projected, e.g. 0 stays 0 and 45 becomes about
            // 50.50; latitudes near ±90 give very large values.
            double minY = lat2y(model.getYAxisModel().getMinimum());
            double maxY = lat2y(model.getYAxisModel().getMaximum());

            yRangeModel.setMinMax(minY, maxY);
            yRangeModel.setValue(minY, maxY - minY);
        }
    }

    /* Workflow */

    protected abstract void scheduleUpdate();

    protected abstract void repaint();

    /* Queries */

    @Override
    public Row getClosestRow(int x, int y) {
        // Two passes: the first active row whose screen shape contains the point wins at once;
        // failing that, the row with the nearest centroid in pixels wins, e.g. 3 px beats 5 px.
        // The result is null when no active row has geometry.
        double distance = Double.MAX_VALUE;
        Row closest = null;
        Iterable<Row> active = getModel().getVisual().getActive();

        for (final Row row : active) {
            final Shape shape = getShape(row);
            if (shape != null && shape.contains(new Point.Double(x, y))) {
                distance = 0;
                closest = row;
                break;
            }
        }

        // Still MAX_VALUE only when no shape was hit, because a hit sets it to 0.
        if (distance > 0) {
            for (final Row row : active) {
                final Point point = getPoint(row);
                if (point != null) {
                    final double d = Point2D.distance(point.getX(), point.getY(), x, y);
                    if (d < distance) {
                        distance = d;
                        closest = row;
                    }
                }
            }
        }

        return closest;
    }

    @Override
    public List<Row> getRows(Rectangle2D area) {
        // The area must be in screen coordinates, because shapes come from getShape in pixels;
        // rows without geometry are skipped.
        Iterable<Row> active = getModel().getVisual().getActive();

        List<Row> rows = new ArrayList<Row>();
        for (Row row : active) {
            final Shape shape = getShape(row);
            if (shape != null) {
                // Rectangles use the local strict test below; other shapes use their own
                // intersects.
                if (shape instanceof Rectangle2D) {
                    if (rectanglesIntersect((Rectangle2D) shape, area.getX(), area.getY(), area.getWidth(), area.getHeight())) {
                        rows.add(row);
                    }
                } else if (shape.intersects(area)) {
                    rows.add(row);
                }
            }
        }

        return rows;
    }

    private boolean rectanglesIntersect(Rectangle2D r, double x, double y, double width, double height) {
        // An empty or negative-size area never matches.
        if (width <= 0 || height <= 0) return false;
        double x1 = r.getX();
        double y1 = r.getY();
        // Strict comparisons, so touching edges do not count: r at x 0 with width 10 against an
        // area at x 10 fails because 10 < 0 + 10 is false.
        return x + width > x1
                && y + height > y1
                && x < x1 + r.getWidth()
                && y < y1 + r.getHeight();
    }

    /* Selection */

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public void startRubberBand(int x, int y) {
        // The press point is converted to world units, and a zero-size rectangle is anchored
        // there.
        double worldX = screenTransform.getX().screenToWorld(x);
        double worldY = screenTransform.getY().screenToWorld(y);
        rubberBand.setSelected(new Rectangle2D.Double(worldX, worldY, 0, 0));
    }

    @Override
    public void stretchRubberBand(int x, int y) {
        // Moves with no band in progress are ignored.
        if (rubberBand.isActive()) {
            double worldX = screenTransform.getX().screenToWorld(x);
            double worldY = screenTransform.getY().screenToWorld(y);
            final Rectangle2D stretch = rubberBand.getSelected();
            // The anchor stays fixed and the size is the signed offset, e.g. anchor x 10 dragged
            // to 4 gives width -6; worldToScreen orders the corners, so a negative size still maps
            // correctly.
            rubberBand.setSelected(new Rectangle2D.Double(stretch.getX(), stretch.getY(), worldX - stretch.getX(), worldY - stretch.getY()));
        }
    }

    @Override
    public void stopRubberBand() {
        rubberBand.clearSelection();
    }

    @Override
    public SingleSelection<Rectangle2D> getRubberBand() {
        return rubberBand;
    }

    @Override
    public Rectangle2D getRubberBandScreen() {
        // Null when no band is active.
        if (rubberBand.isActive()) {
            return worldToScreen(rubberBand.getSelected()).normalize();
        }

        return null;
    }

    public Rectangle worldToScreen(Rectangle2D rectangle2D) {
        // Rounds the precise conversion to whole pixels. No lat2y is applied, so the rectangle's y
        // must already be in projected units, as rubber band points are.
        int x1 = (int) Math.round(screenTransform.getX().worldToScreenPrecise(rectangle2D.getMinX()));
        int x2 = (int) Math.round(screenTransform.getX().worldToScreenPrecise(rectangle2D.getMaxX()));

        int y1 = (int) Math.round(screenTransform.getY().worldToScreenPrecise(rectangle2D.getMinY()));
        int y2 = (int) Math.round(screenTransform.getY().worldToScreenPrecise(rectangle2D.getMaxY()));

        // Ordering the corners makes the result independent of the sign of the input's size and of
        // the axis directions.
        final int minX = Math.min(x1, x2);
        final int maxX = Math.max(x1, x2);
        final int minY = Math.min(y1, y2);
        final int maxY = Math.max(y1, y2);
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }

    /* Properties */

    @Override
    public MutableProperty<Boolean> getShowFiltered() {
        // The unchecked casts hold only while each key keeps the value type registered in the
        // constructor.
        return (MutableProperty<Boolean>) properties.getProperty(PropertyType.ShowFiltered);
    }

    @Override
    public MutableProperty<Boolean> getAntialiasing() {
        return (MutableProperty<Boolean>) properties.getProperty(PropertyType.Antialiasing);
    }

    @Override
    public MutableProperty<CPCanvas.Rendering> getRendering() {
        return (MutableProperty<CPCanvas.Rendering>) properties.getProperty(PropertyType.Rendering);
    }

    @Override
    public MutableProperty<Boolean> getDoubleBuffered() {
        return (MutableProperty<Boolean>) properties.getProperty(PropertyType.DoubleBuffered);
    }

    /**
     * Indicates whether tile grid should be drawn.
     */
    public MutableProperty<Boolean> getDrawTileGrid() {
        return (MutableProperty<Boolean>) properties.getProperty(PropertyType.DrawTileGrid);
    }

    /**
     * Provides the tile effect property.
     */
    public MutableProperty<TileEffect> getTileEffect() {
        return (MutableProperty<TileEffect>) properties.getProperty(PropertyType.TileEffect);
    }

    public MutableProperty<Boolean> getWrap() {
        return (MutableProperty<Boolean>) properties.getProperty(PropertyType.Wrap);
    }

    @Override
    public void setShowFiltered(MutableProperty<Boolean> showFiltered) {
        // FilteredLayerDrawing reads getShowFiltered on every isActive call, so the replacement
        // takes effect at its next check.
        properties.replaceProperty(PropertyType.ShowFiltered, showFiltered);
    }

    @Override
    public void setRendering(MutableProperty<CPCanvas.Rendering> rendering) {
        properties.replaceProperty(PropertyType.Rendering, rendering);
    }

    @Override
    public void setAntialiasing(MutableProperty<Boolean> antialiasing) {
        properties.replaceProperty(PropertyType.Antialiasing, antialiasing);
    }

    @Override
    public MutableProperty<ColorTheme<Color>> getColorTheme() {
        return (MutableProperty<ColorTheme<Color>>) properties.getProperty(PropertyType.ColorTheme);
    }

    @Override
    public void setColorTheme(MutableProperty<ColorTheme<Color>> colorTheme) {
        // The palette providers and the layer drawings call getColorTheme each time they use it,
        // so the new theme applies at the next draw.
        properties.replaceProperty(PropertyType.ColorTheme, colorTheme);
    }

    public static double y2lat(double aY) {
        // Inverse of lat2y: 50.50 gives back about 45.
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(aY))) - Math.PI / 2d);
    }

    public static double lat2y(double aLat) {
        // Mercator y expressed in degrees, ln(tan(45° + lat/2)): 0 gives 0 and 45 gives about
        // 50.50; the result is odd in lat.
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4d + Math.toRadians(aLat) / 2d)));
    }

    protected Rectangle2D tile2boundingBox(final int x, final int y, final int zoom) {
        // Tile rows count from the north, so y gives the north edge and y + 1 the south edge.
        final double north = tileToLatitude(y, zoom);
        final double south = tileToLatitude(y + 1, zoom);
        final double west = tileToLongitude(x, zoom);
        final double east = tileToLongitude(x + 1, zoom);

        final double northY = lat2y(north);
        final double southY = lat2y(south);

        // The box is in longitude and projected y; e.g. zoom 1, tile (1, 0) gives west 0, east
        // 180, north about 85.05 (y 180) and south 0, so it spans 0..180 on both axes.
        return new Rectangle2D.Double(west, southY, east - west, northY - southY);
    }

    /**
     * Converts a tile X coordinate and a zoom level to a longitude.
     *
     * @param x    the tile X coordinate
     * @param zoom the zoom level
     * @return a corresponding longitude
     */
    static double tileToLongitude(int x, int zoom) {
        // The tile index as a fraction of 2^zoom times 360, shifted by 180: zoom 2 with x 1 gives
        // -90, and x = 2^zoom gives 180.
        return x / Math.pow(2.0, zoom) * 360.0 - 180;
    }

    /**
     * Converts a tile Y coordinate and a zoom level to a latitude.
     *
     * @param y    the tile Y coordinate
     * @param zoom the zoom level
     * @return a corresponding latitude
     */
    static double tileToLatitude(int y, int zoom) {
        // y 0 gives about 85.05 and y = 2^(zoom-1) gives 0, the equator.
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI - (2.0 * Math.PI * y) / Math.pow(2.0, zoom))));
    }

    /**
     * Converts a latitude and a zoom level to a tile Y coordinate.
     *
     * @param latitude the latitude
     * @param zoom     the zoom level
     * @return a corresponding tile Y coordinate
     */
    protected static int getTileY(double latitude, int zoom) {
        // Latitude 0 at zoom 2 gives floor((1 - 0) / 2 * 4) = 2. Nothing is clamped, so latitudes
        // beyond about ±85.05 fall outside 0..2^zoom - 1, and 1 << zoom stays a positive int only
        // while zoom is below 31.
        return (int) Math.floor((1 - Math.log(Math.tan(Math.toRadians(latitude)) + 1 / Math.cos(Math.toRadians(latitude))) / Math.PI) / 2 * (1 << zoom));
    }

    /**
     * Converts a longitude and a zoom level to a tile X coordinate.
     *
     * @param longitude the longitude
     * @param zoom      the zoom level
     * @return a corresponding tile X coordinate
     */
    protected static int getTileX(double longitude, int zoom) {
        // Longitude -90 at zoom 2 gives floor(90 / 360 * 4) = 1, and 180 gives 2^zoom, one past
        // the last tile; the same 1 << zoom limit applies.
        return (int) Math.floor((longitude + 180) / 360 * (1 << zoom));
    }

    /* Overplots */

    protected void createOverplots() {
        // Clearing all layers first keeps a rebuild from stacking duplicates; without a model the
        // canvas is left untouched.
        if (getModel() != null) {
            canvas.removeAllLayers();
            populateOverplots();
        }
    }

    protected void populateOverplots() {
        // Each drawing subscribes to its visual layer in its constructor, so it is built once per
        // call.
        final FilteredLayerDrawing filteredLayerDrawing = new FilteredLayerDrawing(this, getModel().getVisual().getFiltered());
        final VisibleLayerDrawing visibleLayerDrawing = new VisibleLayerDrawing(this, getModel().getVisual().getVisible());
        final ColorMappedLayerDrawing colorMappedLayerDrawing = new ColorMappedLayerDrawing(this, getModel().getVisual().getColorMapped());
        final ColoredLayerDrawing coloredLayerDrawing = new ColoredLayerDrawing(this, getModel().getVisual().getColored());
        final SingleSelectedLayerDrawing singleSelectedLayerDrawing = new SingleSelectedLayerDrawing(this, getModel().getVisual().getSingleSelected());
        final MultipleSelectedLayerDrawing multipleSelectedLayerDrawing = new MultipleSelectedLayerDrawing(this, getModel().getVisual().getMultipleSelected());
        final ProbedLayerDrawing probedLayerDrawing = new ProbedLayerDrawing(this, getModel().getVisual().getProbed());
        // The rendering mode is read once here, so later changes to that property apply only when
        // the layers are rebuilt; palettes go through providers and are fetched each time they are
        // needed.
        canvas.addDensityLayer(getRendering().getValue(), filteredLayerDrawing, new LinearPressure(), new CPCanvas.PaletteProvider() {
            @Override
            public FixedPalette getPalette() {
                return getColorTheme().getValue().getGhostedPalette();
            }
        });
        canvas.addDensityLayer(getRendering().getValue(), visibleLayerDrawing, new LinearPressure(), new CPCanvas.PaletteProvider() {
            @Override
            public FixedPalette getPalette() {
                return getColorTheme().getValue().getVisiblePalette();
            }
        });
        canvas.addAveragingLayer(getRendering().getValue(), colorMappedLayerDrawing);
        canvas.addBufferedLayer(coloredLayerDrawing);
        canvas.addBufferedLayer(multipleSelectedLayerDrawing);
        canvas.addLayer(singleSelectedLayerDrawing);
        canvas.addLayer(probedLayerDrawing);
        // The rubber band drawing is added last and is shared across rebuilds, since it is created
        // once per view.
        canvas.addLayer(rubberBandDrawing);
    }

    /**
     * Non-static inner class, so the package-level subclasses construct it with view.super(...).
     * It turns every change of its visual layer into a drawing-changed notice, and its draw hands
     * each row of that layer to the per-row draw.
     */
    public abstract class AbstractVisualLayerIDrawing extends AbstractIDrawing {

        private final VisualLayer<Row> layer;

        protected AbstractVisualLayerIDrawing(VisualLayer<Row> layer) {
            this.layer = layer;
            layer.addVisualListener(new VisualListener() {
                public void visualChanged() {
                    AbstractVisualLayerIDrawing.this.notifyIDrawingChanged();
                }
            });
        }

        public boolean isActive() {
            return layer.isActive();
        }

        public void draw(IGraphics g, Point origin, double scaleX, double scaleY, Rectangle clipRect) {
            // Empty layers are not iterated at all.
            if (layer.getObjectCount() > 0) {
                for (Row row : layer) {
                    draw(g, row, scaleX, scaleY);
                }
            }
        }

        public abstract void draw(IGraphics g, Row row, double scaleX, double scaleY);
    }

    protected Point getPoint(Row a_row) {
        // Null when the model has no geometry for the row.
        return getPoint(getModel().getGeometry(a_row));
    }

    public Point getPoint(Geometry geometry) {
        if (geometry != null) {
            // The centroid is taken from the raw longitude and latitude geometry, and only its y
            // is projected afterwards, so for large polygons it differs from the centroid of the
            // projected shape.
            double y = lat2y(geometry.getCentroid().getY());
            return new Point.Double(
                    screenTransform.getX().worldToScreen(geometry.getCentroid().getX()),
                    screenTransform.getY().worldToScreen(y)
            );
        }
        return null;
    }

    protected Shape getShape(Row a_row) {
        return getShape(getModel().getGeometry(a_row));
    }

    public Shape getShape(Geometry geometry) {
        if (geometry != null) {
            // Uses the same projection and transform as getPoint, through the converter defined
            // above.
            return geometry2Shape.toShape(geometry);
        }
        return null;
    }

    @Override
    public void addMouseListener(CPCanvas.MouseListener mouseListener) {
        canvas.addMouseListener(mouseListener);
    }

    @Override
    public void addMouseMotionListener(CPCanvas.MouseMotionListener mouseMotionListener) {
        canvas.addMouseMotionListener(mouseMotionListener);
    }

    @Override
    public void addMouseWheelListener(CPCanvas.MouseWheelListener mouseWheelListener) {
        canvas.addMouseWheelListener(mouseWheelListener);
    }

    @Override
    public void addKeyListener(CPCanvas.KeyListener keyListener) {
        canvas.addKeyListener(keyListener);
    }

    /**
     * Draws the rubber band as a dashed 1-pixel screen rectangle and redraws whenever the
     * selection changes. draw needs the selection to be active, because getRubberBandScreen
     * returns null otherwise.
     */
    private class RubberBandDrawing extends AbstractIDrawing {

        private final SingleSelection<Rectangle2D> selection;
        final SingleSelectionListener<Rectangle2D> selectionListener = new SingleSelectionListener<Rectangle2D>() {
            public void selectionChanged(SingleSelectionEvent<Rectangle2D> event) {
                RubberBandDrawing.this.notifyIDrawingChanged();
            }
        };

        public RubberBandDrawing(SingleSelection<Rectangle2D> selection) {
            this.selection = selection;
            selection.addSingleSelectionListener(selectionListener);
        }

        @Override
        public boolean isActive() {
            return selection.isActive();
        }

        @Override
        public void draw(IGraphics g, Point origin, double scaleX, double scaleY, Rectangle clipRect) {
            float[] dash = new float[]{10, 2, 2, 2};
            g.setLineWidth(1);
            g.setLineDash(dash);
            // A nearly opaque line (alpha 220 of 255), white on dark themes and black on light
            // ones, so it contrasts with the background.
            if (getColorTheme().getValue().isDark()) {
                g.setColor(factory.createColor(255, 255, 255, 220));
            } else {
                g.setColor(factory.createColor(0, 0, 0, 220));
            }

            g.drawShape(getRubberBandScreen());
        }
    }
}
