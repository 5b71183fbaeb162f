/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * A rectangle of whole pixels.
 */
public class Rectangle extends Rectangle2D.Double {

    public Rectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    /**
     * Returns the same area with a width and a height that are not negative.
     */
    public Rectangle normalize() {
        return new Rectangle((int) Math.min(getMinX(), getMaxX()), (int) Math.min(getMinY(), getMaxY()),
                (int) Math.abs(getWidth()), (int) Math.abs(getHeight()));
    }
}
