/* Stand-in for the maker's com.daltevex.palette library: a small working replacement for this project's build. */
package com.daltevex.palette;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed list of colours.
 */
public class FixedPalette<Color> {

    private final List<Color> colors;

    @SafeVarargs
    public FixedPalette(Color... colors) {
        this.colors = Arrays.asList(colors.clone());
    }

    public Color getColor(int index) {
        return colors.get(index);
    }
}
