/* Stand-in for the maker's com.daltevex.visual library: a small working replacement for this project's build. */
package com.daltevex.visual;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rows of one layer of a visual; listeners are told when they change.
 */
public class VisualLayer<R> implements Iterable<R> {

    private volatile List<R> rows = Collections.emptyList();
    private final List<VisualListener> listeners = new CopyOnWriteArrayList<VisualListener>();

    /**
     * Indicates whether the layer has rows.
     */
    public boolean isActive() {
        return !rows.isEmpty();
    }

    public int getObjectCount() {
        return rows.size();
    }

    @Override
    public Iterator<R> iterator() {
        return rows.iterator();
    }

    public void addVisualListener(VisualListener listener) {
        listeners.add(listener);
    }

    void setRows(List<R> rows) {
        if (!rows.equals(this.rows)) {
            this.rows = rows;
            for (VisualListener listener : listeners) {
                listener.visualChanged();
            }
        }
    }
}
