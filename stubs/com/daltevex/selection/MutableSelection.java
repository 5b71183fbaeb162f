/* Stand-in for the maker's com.daltevex.selection library: a small working replacement for this project's build. */
package com.daltevex.selection;

import com.daltevex.utils.ChangeSupport;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A selection of any number of rows.
 */
public class MutableSelection<R> extends ChangeSupport {

    private volatile Set<R> selected = Collections.emptySet();

    public boolean isSelected(R row) {
        return selected.contains(row);
    }

    /**
     * Replaces the selection with the given rows.
     */
    public void setSelected(Collection<? extends R> rows) {
        selected = new HashSet<R>(rows);
        fireChanged();
    }

    public void clearSelection() {
        setSelected(Collections.<R>emptySet());
    }
}
