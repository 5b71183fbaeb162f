/*
 * Treats a list of shapes as one composite shape. Its bounds are the union of the member bounds,
 * and a point or rectangle hits it if it hits any member. Path iteration walks each member's path
 * in insertion order through IShapeCollectionPathIterator.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.PathIterator;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;

import java.util.ArrayList;
import java.util.List;

public class GeometryCollectionIShape implements Shape {

    private final List<Shape> shapes = new ArrayList<Shape>();

    public void add(Shape shape) {
        shapes.add(shape);
    }

    @Override
    public Rectangle2D getBounds2D() {
        // Stays null when no shape was added; otherwise the first shape seeds the union, e.g.
        // members spanning 0..2 and 1..3 on both axes give 0..3.
        Rectangle2D bounds = null;
        for (Shape shape : shapes) {
            if (null == bounds) {
                bounds = shape.getBounds2D();
            } else {
                bounds = bounds.createUnion(shape.getBounds2D());
            }
        }

        return bounds;
    }

    public boolean contains(double x, double y) {
        return contains(new Point.Double(x, y));
    }

    @Override
    public boolean contains(Point point) {
        // Returns at the first member containing the point; an empty collection contains nothing.
        for (Shape shape : shapes) {
            if (shape.contains(point)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean intersects(Rectangle2D rect) {
        for (Shape shape : shapes) {
            if (shape.intersects(rect)) {
                return true;
            }
        }

        return false;
    }

    public boolean contains(double x, double y, double w, double h) {
        throw new UnsupportedOperationException("Method contains() not yet implemented.");
    }

    public boolean contains(Rectangle2D rect) {
        throw new UnsupportedOperationException("Method contains() not yet implemented.");
    }

    @Override
    public PathIterator getPathIterator() {
        return new IShapeCollectionPathIterator(shapes);
    }

    /**
     * The flatness is ignored and the same combined iterator is returned.
     */
    public PathIterator getPathIterator(double flatness) {
        return getPathIterator();
    }
}
