/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

import java.awt.geom.Path2D;

/**
 * A path of straight segments; its inside follows the even-odd rule.
 */
public class Path implements Shape {

    private final Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);

    public void moveTo(double x, double y) {
        path.moveTo(x, y);
    }

    public void lineTo(double x, double y) {
        path.lineTo(x, y);
    }

    public void closePath() {
        path.closePath();
    }

    @Override
    public Rectangle2D getBounds2D() {
        final java.awt.geom.Rectangle2D bounds = path.getBounds2D();
        return new Rectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    @Override
    public boolean contains(Point point) {
        return path.contains(point.getX(), point.getY());
    }

    @Override
    public boolean intersects(Rectangle2D rectangle) {
        return path.intersects(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    @Override
    public PathIterator getPathIterator() {
        return new AwtPathIterator(path.getPathIterator(null));
    }
}
