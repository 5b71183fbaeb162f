/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics.colortheme;

import com.daltevex.palette.FixedPalette;

/**
 * The colours a plot is drawn in.
 */
public interface ColorTheme<Color> {

    FixedPalette<Color> getGhostedPalette();

    FixedPalette<Color> getVisiblePalette();

    boolean isDark();

    Color getSelection();

    Color getProbing();
}
