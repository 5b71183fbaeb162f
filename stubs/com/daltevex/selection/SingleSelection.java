/* Stand-in for the maker's com.daltevex.selection library: a small working replacement for this project's build. */
package com.daltevex.selection;

/**
 * A selection of at most one item.
 */
public interface SingleSelection<T> {

    /**
     * Indicates whether an item is selected.
     */
    boolean isActive();

    T getSelected();

    void addSingleSelectionListener(SingleSelectionListener<T> listener);
}
