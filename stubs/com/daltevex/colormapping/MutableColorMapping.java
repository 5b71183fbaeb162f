/* Stand-in for the maker's com.daltevex.colormapping library: a small working replacement for this project's build. */
package com.daltevex.colormapping;

import javax.swing.event.ChangeListener;

/**
 * Colours rows by the value of one column.
 */
public interface MutableColorMapping<Color, R, C> {

    /**
     * Returns the colour of the row, or null while no column is mapped or the row has no value.
     */
    Color getColor(R row);

    C getColumn();

    /**
     * Maps the column; null maps none.
     */
    void setColumn(C column);

    void addChangeListener(ChangeListener listener);
}
