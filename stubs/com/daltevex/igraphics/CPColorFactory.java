/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * Makes colours of a platform's colour type.
 */
public interface CPColorFactory<Color> {

    Color createColor(int red, int green, int blue, int alpha);
}
