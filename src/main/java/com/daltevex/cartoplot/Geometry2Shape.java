package com.daltevex.cartoplot;

import com.daltevex.igraphics.Path;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;

/**
 * Converts JTS geometries to view shapes, passing every coordinate through a {@link PointConverter}.
 */
public class Geometry2Shape {

    /**
     * Converts a world coordinate to a view point.
     */
    public interface PointConverter {

        Point toViewPoint(Coordinate coordinate);

        double getScale();
    }

    private final PointConverter converter;

    public Geometry2Shape(PointConverter converter, double scale) {
        this.converter = converter;
    }

    /**
     * A point becomes a zero-size rectangle at its view point, a line string an open path, a
     * polygon a closed path of its shell and holes, and a collection one shape of its members.
     */
    public Shape toShape(Geometry geometry) {
        if (geometry instanceof com.vividsolutions.jts.geom.Point) {
            final Point point = converter.toViewPoint(geometry.getCoordinate());
            return new Rectangle2D.Double(point.getX(), point.getY(), 0, 0);
        }
        if (geometry instanceof LineString) {
            final Path path = new Path();
            append(path, geometry.getCoordinates(), false);
            return path;
        }
        if (geometry instanceof Polygon) {
            final Polygon polygon = (Polygon) geometry;
            final Path path = new Path();
            append(path, polygon.getExteriorRing().getCoordinates(), true);
            for (int i = 0; i < polygon.getNumInteriorRing(); i++) {
                append(path, polygon.getInteriorRingN(i).getCoordinates(), true);
            }
            return path;
        }
        if (geometry instanceof GeometryCollection) {
            final GeometryCollectionIShape shapes = new GeometryCollectionIShape();
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                shapes.add(toShape(geometry.getGeometryN(i)));
            }
            return shapes;
        }
        return null;
    }

    private void append(Path path, Coordinate[] coordinates, boolean close) {
        for (int i = 0; i < coordinates.length; i++) {
            final Point point = converter.toViewPoint(coordinates[i]);
            if (i == 0) {
                path.moveTo(point.getX(), point.getY());
            } else {
                path.lineTo(point.getX(), point.getY());
            }
        }
        if (close) {
            path.closePath();
        }
    }
}
