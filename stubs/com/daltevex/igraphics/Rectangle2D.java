/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * A rectangle from a corner over a width and a height. A zero-size rectangle contains no point,
 * but meets any area that holds its corner inside.
 */
public abstract class Rectangle2D implements Shape {

    public abstract double getX();

    public abstract double getY();

    public abstract double getWidth();

    public abstract double getHeight();

    public double getMinX() {
        return getX();
    }

    public double getMinY() {
        return getY();
    }

    public double getMaxX() {
        return getX() + getWidth();
    }

    public double getMaxY() {
        return getY() + getHeight();
    }

    public Rectangle2D createUnion(Rectangle2D other) {
        final double minX = Math.min(getMinX(), other.getMinX());
        final double minY = Math.min(getMinY(), other.getMinY());
        return new Rectangle2D.Double(minX, minY,
                Math.max(getMaxX(), other.getMaxX()) - minX, Math.max(getMaxY(), other.getMaxY()) - minY);
    }

    @Override
    public Rectangle2D getBounds2D() {
        return this;
    }

    @Override
    public boolean contains(Point point) {
        return point.getX() >= getX() && point.getY() >= getY() && point.getX() < getMaxX() && point.getY() < getMaxY();
    }

    @Override
    public boolean intersects(Rectangle2D area) {
        return area.getWidth() > 0 && area.getHeight() > 0
                && area.getMaxX() > getX() && area.getMaxY() > getY()
                && area.getX() < getMaxX() && area.getY() < getMaxY();
    }

    @Override
    public PathIterator getPathIterator() {
        return new AwtPathIterator(new java.awt.geom.Rectangle2D.Double(getX(), getY(), getWidth(), getHeight()).getPathIterator(null));
    }

    public static class Double extends Rectangle2D {

        private final double x;
        private final double y;
        private final double width;
        private final double height;

        public Double(double x, double y, double width, double height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public double getX() {
            return x;
        }

        @Override
        public double getY() {
            return y;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }
    }
}
