/* Stand-in for the maker's com.daltevex.molap library: a small working replacement for this project's build. */
package com.daltevex.molap.dataframe;

/**
 * A table of values addressed by row key and column key.
 */
public interface DataFrame<R, C, V> {

    int getRowCount();

    R getRowKey(int index);

    Iterable<C> columns();

    Class getColumnClass(C column);

    String getColumnName(C column);

    V getValueAt(R row, C column);
}
