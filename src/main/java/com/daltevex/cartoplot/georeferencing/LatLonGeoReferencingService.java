/*
 * Builds point geometries from a latitude column and a longitude column of a data frame. The
 * constructor picks the columns by name in two passes. getGeometry turns each row's two numbers
 * into a JTS point, with longitude as x and latitude as y. The setters let callers change either
 * column and notify listeners when the new column differs.
 */
package com.daltevex.cartoplot.georeferencing;

import com.daltevex.crossplatform.CPFactory;
import com.daltevex.molap.dataframe.DataFrame;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

public class LatLonGeoReferencingService<Component, R, C> extends AbstractGeoReferencingService<Component, R> {

  private final GeometryFactory geometryFactory = new GeometryFactory();

  private DataFrame dataFrame;

  private C latIndex = null;
  private C lonIndex = null;

  public LatLonGeoReferencingService(final CPFactory factory, final DataFrame<R, C, ?> dataFrame) {
    this.dataFrame = dataFrame;
    // first check for explicit naming of columns with strong convention of naming
    for (C column : dataFrame.columns()) {
      if (factory.isAssignableFrom(Number.class, dataFrame.getColumnClass(column))) {
        final String columnName = dataFrame.getColumnName(column);
        if ("Longitude".equalsIgnoreCase(columnName) || "Lon".equalsIgnoreCase(columnName)) { //NON-NLS
          lonIndex = column;
        }
        if ("Latitude".equalsIgnoreCase(columnName) || "Lat".equalsIgnoreCase(columnName)) { //NON-NLS
          latIndex = column;
        }
        if (latIndex != null && lonIndex != null) {
          break;
        }
      }
    }
    if (lonIndex != null && latIndex != null) {
      // we are done, as strong convention of naming is present
      return;
    }
    // if no explicit naming of columns is present, use columns that contain either latitude or longitude in the name
    for (C column : dataFrame.columns()) {
      final String columnName = dataFrame.getColumnName(column);
      if (columnName.toLowerCase().contains("longitude") || columnName.toLowerCase().startsWith("lon")) { //NON-NLS
        lonIndex = column;
      }
      if (columnName.toLowerCase().contains("latitude") || columnName.toLowerCase().startsWith("lat")) { //NON-NLS
        latIndex = column;
      }
      if (latIndex != null && lonIndex != null) {
        break;
      }
    }
  }

  @Override
  public boolean isValid() {
    return latIndex != null && lonIndex != null;
  }

  @Override
  public Component getEditor() {
    return null;
  }

  @Override
  public boolean isPointGeometry() {
    return true;
  }

  @Override
  public Geometry getGeometry(R row) {
    if (latIndex != null && lonIndex != null) {
      final Object lon = dataFrame.getValueAt(row, lonIndex);
      final Object lat = dataFrame.getValueAt(row, latIndex);
      // Cells that are null or not numbers, such as text in a column chosen by the second pass,
      // yield null instead of a point.
      if (lon != null && lat != null && lon instanceof Number && lat instanceof Number) {
        final Number lonN = (Number) lon;
        final Number latN = (Number) lat;
        return geometryFactory.createPoint(new Coordinate(lonN.doubleValue(), latN.doubleValue()));
      }
    }
    return null;
  }

  public C getLatIndex() {
    return latIndex;
  }

  public void setLatIndex(C latIndex) {
    // The comparison is by reference, so only a different column key triggers a notification.
    if (this.latIndex != latIndex) {
      this.latIndex = latIndex;
      notififyGeoReferencingServiceChanged();
    }
  }

  public C getLonIndex() {
    return lonIndex;
  }

  public void setLonIndex(C lonIndex) {
    if (this.lonIndex != lonIndex) {
      this.lonIndex = lonIndex;
      notififyGeoReferencingServiceChanged();
    }
  }

  @Override
  public String toString() {
    return "Latitude/Longitude"; //NON-NLS
  }
}
