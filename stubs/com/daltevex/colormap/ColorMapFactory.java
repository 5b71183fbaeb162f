/* Stand-in for the maker's com.daltevex.colormap library: a small working replacement for this project's build. */
package com.daltevex.colormap;

import com.daltevex.igraphics.CPColorFactory;

/**
 * A colour ramp from blue to red, its colours made by a colour factory.
 */
public class ColorMapFactory {

    private final CPColorFactory<?> colorFactory;

    public ColorMapFactory(CPColorFactory<?> colorFactory) {
        this.colorFactory = colorFactory;
    }

    /**
     * Returns the colour at a fraction of the ramp, 0 giving blue and 1 red.
     */
    public Object getColor(double fraction) {
        final int red = (int) Math.round(255 * fraction);
        return colorFactory.createColor(red, 0, 255 - red, 255);
    }
}
