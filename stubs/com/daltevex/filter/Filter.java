/* Stand-in for the maker's com.daltevex.filter library: a small working replacement for this project's build. */
package com.daltevex.filter;

import com.daltevex.utils.ChangeSupport;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells which rows are filtered out.
 */
public class Filter<R> extends ChangeSupport {

    private volatile Set<R> filtered = Collections.emptySet();

    public boolean isFiltered(R row) {
        return filtered.contains(row);
    }

    /**
     * Filters out the given rows and no others.
     */
    public void setFiltered(Collection<? extends R> rows) {
        filtered = new HashSet<R>(rows);
        fireChanged();
    }
}
