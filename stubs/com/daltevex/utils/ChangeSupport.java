/* Stand-in for the maker's com.daltevex.utils library: a small working replacement for this project's build. */
package com.daltevex.utils;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the objects that tell change listeners when they change.
 */
public abstract class ChangeSupport {

    private final List<ChangeListener> changeListeners = new CopyOnWriteArrayList<ChangeListener>();

    public void addChangeListener(ChangeListener listener) {
        changeListeners.add(listener);
    }

    protected void fireChanged() {
        final ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : changeListeners) {
            listener.stateChanged(event);
        }
    }
}
