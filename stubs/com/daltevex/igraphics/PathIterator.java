/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * Walks the segments of a shape's path.
 */
public interface PathIterator {

    int SEG_MOVETO = 0;
    int SEG_LINETO = 1;
    int SEG_QUADTO = 2;
    int SEG_CUBICTO = 3;
    int SEG_CLOSE = 4;

    boolean isDone();

    void next();

    /**
     * Writes the points of the current segment and returns its type.
     */
    int currentSegment(float[] coords);

    int currentSegment(double[] coords);
}
