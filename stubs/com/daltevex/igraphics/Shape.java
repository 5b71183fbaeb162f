/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * An outline that can be tested against points and rectangles and walked as a path.
 */
public interface Shape {

    Rectangle2D getBounds2D();

    boolean contains(Point point);

    boolean intersects(Rectangle2D rectangle);

    PathIterator getPathIterator();
}
