/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * A path iterator over a Java2D path iterator, whose segment types are the same.
 */
class AwtPathIterator implements PathIterator {

    private final java.awt.geom.PathIterator iterator;

    AwtPathIterator(java.awt.geom.PathIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean isDone() {
        return iterator.isDone();
    }

    @Override
    public void next() {
        iterator.next();
    }

    @Override
    public int currentSegment(float[] coords) {
        return iterator.currentSegment(coords);
    }

    @Override
    public int currentSegment(double[] coords) {
        return iterator.currentSegment(coords);
    }
}
