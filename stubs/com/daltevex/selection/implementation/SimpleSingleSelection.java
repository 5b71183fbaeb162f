/* Stand-in for the maker's com.daltevex.selection library: a small working replacement for this project's build. */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleSingleSelection<T> implements MutableSingleSelection<T> {

    private volatile T selected;
    private final List<SingleSelectionListener<T>> listeners = new CopyOnWriteArrayList<SingleSelectionListener<T>>();

    @Override
    public boolean isActive() {
        return selected != null;
    }

    @Override
    public T getSelected() {
        return selected;
    }

    @Override
    public void addSingleSelectionListener(SingleSelectionListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void setSelected(T selected) {
        this.selected = selected;
        final SingleSelectionEvent<T> event = new SingleSelectionEvent<T>(this);
        for (SingleSelectionListener<T> listener : listeners) {
            listener.selectionChanged(event);
        }
    }

    @Override
    public void clearSelection() {
        setSelected(null);
    }
}
