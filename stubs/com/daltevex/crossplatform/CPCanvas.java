/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.pressure.LinearPressure;
import com.daltevex.palette.FixedPalette;

/**
 * A surface that draws its layers in the order they were added.
 */
public interface CPCanvas<Component> {

    enum Rendering {
        AlphaBlended
    }

    interface CanvasListener {

        void sizeChange(int width, int height);
    }

    interface PaletteProvider {

        FixedPalette getPalette();
    }

    interface MouseListener {
    }

    interface MouseMotionListener {
    }

    interface MouseWheelListener {
    }

    interface KeyListener {
    }

    int getWidth();

    int getHeight();

    /**
     * Draws all layers again.
     */
    void refresh();

    void addCanvasListener(CanvasListener listener);

    void removeAllLayers();

    /**
     * Adds a layer drawn in a colour of the palette.
     */
    void addDensityLayer(Rendering rendering, AbstractIDrawing drawing, LinearPressure pressure, PaletteProvider paletteProvider);

    void addAveragingLayer(Rendering rendering, AbstractIDrawing drawing);

    void addBufferedLayer(AbstractIDrawing drawing);

    void addLayer(AbstractIDrawing drawing);

    void addMouseListener(MouseListener listener);

    void addMouseMotionListener(MouseMotionListener listener);

    void addMouseWheelListener(MouseWheelListener listener);

    void addKeyListener(KeyListener listener);
}
