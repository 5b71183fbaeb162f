/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.palette.FixedPalette;

/**
 * A theme for a light background: grey ghosted rows, blue visible rows, a red selection and a
 * black probing.
 */
public class LightColorTheme<Color> implements ColorTheme<Color> {

    private final FixedPalette<Color> ghostedPalette;
    private final FixedPalette<Color> visiblePalette;
    private final Color selection;
    private final Color probing;

    public LightColorTheme(CPColorFactory<Color> factory) {
        ghostedPalette = new FixedPalette<Color>(factory.createColor(200, 200, 200, 255));
        visiblePalette = new FixedPalette<Color>(factory.createColor(70, 130, 180, 255));
        selection = factory.createColor(220, 20, 60, 255);
        probing = factory.createColor(0, 0, 0, 255);
    }

    @Override
    public FixedPalette<Color> getGhostedPalette() {
        return ghostedPalette;
    }

    @Override
    public FixedPalette<Color> getVisiblePalette() {
        return visiblePalette;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public Color getSelection() {
        return selection;
    }

    @Override
    public Color getProbing() {
        return probing;
    }
}
