/*
 * Declares a view that draws a carto plot model's rows on a Mercator map. The X and Y range models
 * and the screen transform map world units to pixels: degrees of longitude across and Mercator y
 * down, with screen y growing downward. Zoom changes the ranges. Hit testing and the rubber band
 * work in screen pixels, and properties control filtering, rendering and the colour theme.
 */
package com.daltevex.cartoplot;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.properties.MutableProperty;
import com.daltevex.selection.SingleSelection;
import com.daltevex.transform.twod.TwoDScreenTransform;

import java.util.List;

/**
 * A view drawing the rows of a {@link CartoPlotModel} at their place on a Mercator map.
 */
public interface CartoPlotView<Component, Color, Row, Column> {

    void setModel(CartoPlotModel<Color, Row, Column> model);

    CartoPlotModel<Color, Row, Column> getModel();

    /**
     * Value and extent give the shown part in world units; setting a model sets them to the
     * model's whole bounds.
     */
    MutableBoundedInterval getXRangeModel();

    MutableBoundedInterval getYRangeModel();

    TwoDScreenTransform getScreenTransform();

    /**
     * While maintained, both axes share one pixels-per-unit scale. When it is off, each range
     * fills its whole canvas side.
     */
    void setMaintainAspectRatio(boolean maintainAspectRatio);

    boolean isMaintainAspectRatio();

    /**
     * The x range becomes value xMin with extent xMax - xMin; y bounds are in Mercator units, not
     * degrees.
     */
    void zoom(boolean animate, double xMin, double xMax, double yMin, double yMax);

    /**
     * Returns the row whose shape contains the screen point, else the row whose point is closest
     * to it.
     */
    Row getClosestRow(int x, int y);

    /**
     * Returns the rows whose shapes meet the screen area.
     */
    List<Row> getRows(Rectangle2D area);

    boolean isSelectionMode();

    void setSelectionMode(boolean selectionMode);

    void startRubberBand(int x, int y);

    /**
     * Has no effect until a band has been started.
     */
    void stretchRubberBand(int x, int y);

    /**
     * Clears the band, so the screen rectangle reads as null afterwards.
     */
    void stopRubberBand();

    SingleSelection<Rectangle2D> getRubberBand();

    /**
     * Returns the band as a rectangle with non-negative width and height, whichever corner it was
     * started from.
     */
    Rectangle2D getRubberBandScreen();

    /**
     * When false, filtered rows are not drawn at all.
     */
    MutableProperty<Boolean> getShowFiltered();

    MutableProperty<Boolean> getAntialiasing();

    MutableProperty<CPCanvas.Rendering> getRendering();

    MutableProperty<Boolean> getDoubleBuffered();

    void setShowFiltered(MutableProperty<Boolean> showFiltered);

    void setRendering(MutableProperty<CPCanvas.Rendering> rendering);

    void setAntialiasing(MutableProperty<Boolean> antialiasing);

    MutableProperty<ColorTheme<Color>> getColorTheme();

    void setColorTheme(MutableProperty<ColorTheme<Color>> colorTheme);

    void addMouseListener(CPCanvas.MouseListener mouseListener);

    void addMouseMotionListener(CPCanvas.MouseMotionListener mouseMotionListener);

    void addMouseWheelListener(CPCanvas.MouseWheelListener mouseWheelListener);

    void addKeyListener(CPCanvas.KeyListener keyListener);
}
