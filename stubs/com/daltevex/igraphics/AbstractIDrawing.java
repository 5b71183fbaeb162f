/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Something a canvas draws in one of its layers.
 */
public abstract class AbstractIDrawing {

    private final CopyOnWriteArrayList<IDrawingListener> listeners = new CopyOnWriteArrayList<IDrawingListener>();

    /**
     * Indicates whether there is anything to draw.
     */
    public abstract boolean isActive();

    public abstract void draw(IGraphics g, Point origin, double scaleX, double scaleY, Rectangle clipRect);

    /**
     * A listener already added is not added again, so a canvas that adds a drawing again is told once.
     */
    public void addIDrawingListener(IDrawingListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void notifyIDrawingChanged() {
        for (IDrawingListener listener : listeners) {
            listener.iDrawingChanged();
        }
    }
}
