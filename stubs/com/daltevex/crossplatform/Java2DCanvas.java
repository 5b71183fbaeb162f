/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.IDrawingListener;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.igraphics.pressure.LinearPressure;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain Java2D renderer: on a refresh and on any change of a drawing, it paints its active
 * layers, in the order added, on white into a new image. A density layer is painted in the first
 * colour of its palette, the other layers in the colours their drawings set. It has no input
 * device, so its mouse and key listeners are never called.
 */
public class Java2DCanvas implements CPCanvas<BufferedImage> {

    /**
     * Each drawing with the palette of its density layer, or null for the other layers.
     */
    private final Map<AbstractIDrawing, PaletteProvider> layers = new LinkedHashMap<AbstractIDrawing, PaletteProvider>();
    private final List<CanvasListener> canvasListeners = new CopyOnWriteArrayList<CanvasListener>();
    private final IDrawingListener drawingListener = new IDrawingListener() {
        @Override
        public void iDrawingChanged() {
            refresh();
        }
    };
    private volatile int width;
    private volatile int height;
    private volatile BufferedImage image;

    /**
     * Sets the size of the image, tells the canvas listeners, then paints at the new size.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        for (CanvasListener listener : canvasListeners) {
            listener.sizeChange(width, height);
        }
        refresh();
    }

    /**
     * Returns the image of the last refresh, or null before the canvas has a size.
     */
    public BufferedImage getImage() {
        return image;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public synchronized void refresh() {
        if (width <= 0 || height <= 0) {
            return;
        }
        final BufferedImage next = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics = next.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        for (Map.Entry<AbstractIDrawing, PaletteProvider> layer : layers.entrySet()) {
            if (layer.getKey().isActive()) {
                final Graphics2D layerGraphics = (Graphics2D) graphics.create();
                layerGraphics.setColor(layer.getValue() == null ? Color.BLACK : (Color) layer.getValue().getPalette().getColor(0));
                layer.getKey().draw(new Java2DGraphics(layerGraphics), new Point.Double(0, 0), 1, 1, new Rectangle(0, 0, width, height));
                layerGraphics.dispose();
            }
        }
        graphics.dispose();
        image = next;
    }

    @Override
    public void addCanvasListener(CanvasListener listener) {
        canvasListeners.add(listener);
    }

    @Override
    public synchronized void removeAllLayers() {
        layers.clear();
    }

    @Override
    public void addDensityLayer(Rendering rendering, AbstractIDrawing drawing, LinearPressure pressure, PaletteProvider paletteProvider) {
        add(drawing, paletteProvider);
    }

    @Override
    public void addAveragingLayer(Rendering rendering, AbstractIDrawing drawing) {
        add(drawing, null);
    }

    @Override
    public void addBufferedLayer(AbstractIDrawing drawing) {
        add(drawing, null);
    }

    @Override
    public void addLayer(AbstractIDrawing drawing) {
        add(drawing, null);
    }

    private synchronized void add(AbstractIDrawing drawing, PaletteProvider paletteProvider) {
        layers.put(drawing, paletteProvider);
        drawing.addIDrawingListener(drawingListener);
    }

    @Override
    public void addMouseListener(MouseListener listener) {
    }

    @Override
    public void addMouseMotionListener(MouseMotionListener listener) {
    }

    @Override
    public void addMouseWheelListener(MouseWheelListener listener) {
    }

    @Override
    public void addKeyListener(KeyListener listener) {
    }
}
