/*
 * Tests shape conversion with a converter that leaves coordinates as they are, so expected values
 * are the WKT numbers. A multipolygon must become one shape whose containment, intersection,
 * bounds and path segments cover both parts. A polygon's hole must read as outside, and a point
 * becomes a zero-size rectangle.
 */
package com.daltevex.cartoplot;

import com.daltevex.igraphics.PathIterator;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Geometry2ShapeTest {

    /**
     * Keeps world coordinates as view coordinates.
     */
    private final Geometry2Shape geometry2Shape = new Geometry2Shape(new Geometry2Shape.PointConverter() {
        @Override
        public Point toViewPoint(Coordinate coordinate) {
            // The identity mapping lets each assertion use world coordinates directly.
            return new Point.Double(coordinate.x, coordinate.y);
        }

        @Override
        public double getScale() {
            return 1;
        }
    }, 1);

    /**
     * Parses WKT with JTS and converts the result; a WKT syntax error surfaces as ParseException.
     */
    private Shape shape(String wkt) throws ParseException {
        return geometry2Shape.toShape(new WKTReader().read(wkt));
    }

    @Test
    public void multiPolygonIsOneShapeOfBothParts() throws ParseException {
        final Shape shape = shape("MULTIPOLYGON (((0 0, 10 0, 10 10, 0 10, 0 0)), ((20 0, 30 0, 30 10, 20 10, 20 0)))");
        // The squares span x 0..10 and 20..30; x 15 lies in the gap between them, so it is
        // outside.
        assertTrue(shape.contains(new Point.Double(5, 5)));
        assertTrue(shape.contains(new Point.Double(25, 5)));
        assertFalse(shape.contains(new Point.Double(15, 5)));
        // The box 28..32 by 8..12 overlaps the second square's corner, while 12..16 by 2..6 lies
        // wholly in the gap.
        assertTrue(shape.intersects(new Rectangle2D.Double(28, 8, 4, 4)));
        assertFalse(shape.intersects(new Rectangle2D.Double(12, 2, 4, 4)));

        final Rectangle2D bounds = shape.getBounds2D();
        // The bounds are the union of both squares: x 0, y 0, width 30, height 10.
        assertEquals(Arrays.asList(0.0, 0.0, 30.0, 10.0), Arrays.asList(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));

        final List<Integer> segments = new ArrayList<Integer>();
        final double[] coords = new double[6];
        final List<Double> moves = new ArrayList<Double>();
        // Records each segment type and, for every move, the x where a ring starts.
        for (PathIterator iterator = shape.getPathIterator(); !iterator.isDone(); iterator.next()) {
            segments.add(iterator.currentSegment(coords));
            if (segments.get(segments.size() - 1) == PathIterator.SEG_MOVETO) {
                moves.add(coords[0]);
            }
        }
        final int m = PathIterator.SEG_MOVETO;
        final int l = PathIterator.SEG_LINETO;
        final int c = PathIterator.SEG_CLOSE;
        // Each ring gives a move, four lines for the other four WKT coordinates (the last repeats
        // the first) and a close.
        assertEquals(Arrays.asList(m, l, l, l, l, c, m, l, l, l, l, c), segments);
        assertEquals(Arrays.asList(0.0, 20.0), moves);
    }

    @Test
    public void polygonHolesAreOutsideAndPointsAreEmptyRectangles() throws ParseException {
        final Shape polygon = shape("POLYGON ((0 0, 10 0, 10 10, 0 10, 0 0), (4 4, 6 4, 6 6, 4 6, 4 4))");
        assertTrue(polygon.contains(new Point.Double(2, 2)));
        // The hole ring is appended to the same path after the shell, and a point inside it reads
        // as outside.
        assertFalse(polygon.contains(new Point.Double(5, 5)));

        final Rectangle2D point = (Rectangle2D) shape("POINT (3 4)");
        // The point becomes a rectangle at (3, 4) with zero width and height.
        assertEquals(Arrays.asList(3.0, 4.0, 0.0, 0.0), Arrays.asList(point.getX(), point.getY(), point.getWidth(), point.getHeight()));
    }
}
