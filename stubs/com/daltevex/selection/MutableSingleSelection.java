/* Stand-in for the maker's com.daltevex.selection library: a small working replacement for this project's build. */
package com.daltevex.selection;

public interface MutableSingleSelection<T> extends SingleSelection<T> {

    void setSelected(T selected);

    void clearSelection();
}
