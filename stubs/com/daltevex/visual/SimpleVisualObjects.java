/* Stand-in for the maker's com.daltevex.visual library: a small working replacement for this project's build. */
package com.daltevex.visual;

import com.daltevex.molap.dataframe.DataFrame;

/**
 * The rows of a data frame as visual objects.
 */
public class SimpleVisualObjects<R> implements VisualObjects<R> {

    private final DataFrame<R, ?, ?> dataFrame;

    public SimpleVisualObjects(DataFrame<R, ?, ?> dataFrame) {
        this.dataFrame = dataFrame;
    }

    @Override
    public int getObjectCount() {
        return dataFrame.getRowCount();
    }

    @Override
    public R getObject(int index) {
        return dataFrame.getRowKey(index);
    }
}
