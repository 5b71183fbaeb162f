/*
 * Chains the path iterators of a collection of shapes into one iterator. It moves to the next
 * shape's iterator when the current one is done and reports done after the last one.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.PathIterator;
import com.daltevex.igraphics.Shape;

import java.util.Collection;
import java.util.Iterator;

public class IShapeCollectionPathIterator implements PathIterator {

    private final Iterator shapeIterator;

    /**
     * Starts as an already-done placeholder, so the constructor's first next() switches straight
     * to the first shape's iterator.
     */
    private PathIterator currentPathIterator = new PathIterator() {

        public int getWindingRule() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public void next() {

        }

        @Override
        public int currentSegment(float[] coords) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int currentSegment(double[] coords) {
            throw new UnsupportedOperationException();
        }
    };

    private boolean done = false;

    public IShapeCollectionPathIterator(Collection shapes) {
        shapeIterator = shapes.iterator();
        // Positions on the first shape; for an empty collection this sets done at once.
        next();
    }

    public int getWindingRule() {
        return 0;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void next() {
        // Example: shapes A with two segments and B with one. After A's second segment, A is done
        // and B is pending, so the iterator switches to B. After B's segment, done is set.
        currentPathIterator.next();


        if (currentPathIterator.isDone() && !shapeIterator.hasNext()) {
            done = true;
        } else {
            if (currentPathIterator.isDone()) {
                currentPathIterator = ((Shape) shapeIterator.next()).getPathIterator();
            }
        }
    }

    @Override
    public int currentSegment(float[] coords) {
        return currentPathIterator.currentSegment(coords);
    }

    @Override
    public int currentSegment(double[] coords) {
        return currentPathIterator.currentSegment(coords);
    }
}
