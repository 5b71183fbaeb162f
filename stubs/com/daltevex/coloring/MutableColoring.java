/* Stand-in for the maker's com.daltevex.coloring library: a small working replacement for this project's build. */
package com.daltevex.coloring;

import com.daltevex.utils.ChangeSupport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A colour set by hand for some rows.
 */
public class MutableColoring<Color, R> extends ChangeSupport {

    private final Map<R, Color> colors = new ConcurrentHashMap<R, Color>();

    /**
     * Returns the colour of the row, or null when it has none.
     */
    public Color getColor(R row) {
        return colors.get(row);
    }

    /**
     * Sets the colour of the row; null removes it.
     */
    public void setColor(R row, Color color) {
        if (color == null) {
            colors.remove(row);
        } else {
            colors.put(row, color);
        }
        fireChanged();
    }
}
