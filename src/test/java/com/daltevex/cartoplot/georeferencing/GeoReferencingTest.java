/*
 * Tests how the lat/lon service chooses its columns and builds points, how the geometry service
 * picks its column, and how the factory caches one instance per frame and chooses its default
 * service. Each frame is built from column names and classes, with rows added only where
 * geometries are read.
 */
package com.daltevex.cartoplot.georeferencing;

import com.daltevex.crossplatform.Java2DFactory;
import com.daltevex.molap.dataframe.SimpleDataFrame;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GeoReferencingTest {

  private final Java2DFactory factory = new Java2DFactory();
  private final GeometryFactory geometryFactory = new GeometryFactory();

  /**
   * Builds a frame from pairs of a column name and a column class.
   */
  private static SimpleDataFrame frame(Object... namesAndClasses) {
    final SimpleDataFrame frame = new SimpleDataFrame();
    for (int i = 0; i < namesAndClasses.length; i += 2) {
      // The raw Class cast lets mixed name and class pairs pass through one varargs array.
      frame.addColumn((String) namesAndClasses[i], (Class) namesAndClasses[i + 1]);
    }
    return frame;
  }

  @Test
  public void latLonServiceTakesExactNumericNamesFirstThenLooseNames() {
    // The expectations show exact names on numeric columns win: "Lat" and the Integer "LON" are
    // chosen. "StartLatitude" and "longitude_x" only contain the words, and "Latitude" is skipped
    // because it holds strings.
    final SimpleDataFrame exact = frame("StartLatitude", Double.class, "Lat", Double.class, "longitude_x", Double.class,
            "LON", Integer.class, "Latitude", String.class);
    exact.addRow(1.0, 50.0, 2.0, 4, "x");
    exact.addRow(1.0, null, 2.0, 4, "x");
    final LatLonGeoReferencingService<Object, Integer, String> exactService = new LatLonGeoReferencingService<Object, Integer, String>(factory, exact);
    assertEquals("Lat", exactService.getLatIndex());
    assertEquals("LON", exactService.getLonIndex());
    final Geometry point = exactService.getGeometry(0);
    // The point's x is the longitude (4) and its y the latitude (50).
    assertEquals(4, point.getCoordinate().x, 0);
    assertEquals(50, point.getCoordinate().y, 0);
    // A null latitude gives no geometry for that row.
    assertNull(exactService.getGeometry(1));

    // With no exact numeric names, loose names are taken even on String or Object columns. The
    // service is valid, but "n/a" gives no point, so the row's geometry is null.
    final SimpleDataFrame loose = frame("gps_latitude", String.class, "lon_deg", Object.class);
    loose.addRow("n/a", 3.0);
    final LatLonGeoReferencingService<Object, Integer, String> looseService = new LatLonGeoReferencingService<Object, Integer, String>(factory, loose);
    assertTrue(looseService.isValid());
    assertEquals("gps_latitude", looseService.getLatIndex());
    assertEquals("lon_deg", looseService.getLonIndex());
    assertNull(looseService.getGeometry(0));
  }

  @Test
  public void geometryServiceUsesTheLastGeometryColumn() {
    // Two geometry-typed columns exist, A and B, and B, the last one, is chosen. assertSame shows
    // the stored object itself is returned.
    final SimpleDataFrame frame = frame("A", Geometry.class, "Name", String.class, "B", Point.class);
    final Point b = geometryFactory.createPoint(new Coordinate(1, 2));
    frame.addRow(geometryFactory.createPoint(new Coordinate(3, 4)), "x", b);
    final GeometryGeoReferencingService<Object, Integer, String> service = new GeometryGeoReferencingService<Object, Integer, String>(factory, frame);
    assertTrue(service.isValid());
    assertEquals("B", service.getGeometryIndex());
    assertSame(b, service.getGeometry(0));

    // Without a geometry column the service is invalid and every row reads as no geometry.
    final SimpleDataFrame none = frame("Name", String.class);
    none.addRow("x");
    final GeometryGeoReferencingService<Object, Integer, String> invalid = new GeometryGeoReferencingService<Object, Integer, String>(factory, none);
    assertFalse(invalid.isValid());
    assertNull(invalid.getGeometry(0));
  }

  @Test
  public void factoryIsOnePerFrameAndDefaultsToTheFirstValidService() {
    final SimpleDataFrame both = frame("Latitude", Double.class, "Longitude", Double.class, "Shape", Geometry.class);
    // getInstance returns the same factory for the same frame and a different one for another
    // frame.
    assertSame(GeoReferencingServiceFactory.getInstance(factory, both), GeoReferencingServiceFactory.getInstance(factory, both));
    // When both kinds of column are present, the lat/lon service comes first among the valid
    // services and becomes the default.
    assertTrue(GeoReferencingServiceFactory.getInstance(factory, both).getDefault() instanceof LatLonGeoReferencingService);

    final SimpleDataFrame geometryOnly = frame("Shape", Geometry.class);
    assertNotSame(GeoReferencingServiceFactory.getInstance(factory, both), GeoReferencingServiceFactory.getInstance(factory, geometryOnly));
    assertTrue(GeoReferencingServiceFactory.getInstance(factory, geometryOnly).getDefault() instanceof GeometryGeoReferencingService);

    // When no service is valid, the default is still the first service in the list, and it stays
    // invalid.
    final GeoReferencingServiceFactory neither = GeoReferencingServiceFactory.getInstance(factory, frame("Name", String.class));
    assertFalse(neither.getDefault().isValid());
    assertSame(neither.getGeoReferencingServices().get(0), neither.getDefault());
  }
}
