/*
 * Geo-references rows through a column whose class the CPFactory reports as assignable to a JTS
 * Geometry, and returns that column's cell as the row's geometry. The constructor scans every
 * column, and setGeometryIndex notifies listeners whenever the chosen column changes.
 */
package com.daltevex.cartoplot.georeferencing;

import com.daltevex.crossplatform.CPFactory;
import com.daltevex.molap.dataframe.DataFrame;
import com.vividsolutions.jts.geom.Geometry;

public class GeometryGeoReferencingService<Component, R, C> extends AbstractGeoReferencingService<Component, R> {

  protected DataFrame<R, C, ?> dataFrame;

  private C geometryIndex = null;

  public GeometryGeoReferencingService(final CPFactory factory, final DataFrame<R, C, ?> dataFrame) {
    this.dataFrame = dataFrame;
    // Each matching column overwrites the previous one, so the last Geometry column wins; no
    // listeners are registered yet, so these notifications reach nobody.
    for (C column : dataFrame.columns()) {
      if (factory.isAssignableFrom(Geometry.class, dataFrame.getColumnClass(column))) {
        setGeometryIndex(column);
      }
    }
  }

  @Override
  public boolean isValid() {
    return geometryIndex != null;
  }

  @Override
  public Component getEditor() {
    return null;
  }

  @Override
  public boolean isPointGeometry() {
    return false;
  }

  @Override
  public Geometry getGeometry(R row) {
    if (geometryIndex != null) {
      return (Geometry) dataFrame.getValueAt(row, geometryIndex);
    }
    return null;
  }

  public C getGeometryIndex() {
    return geometryIndex;
  }

  public void setGeometryIndex(C geometryIndex) {
    if (this.geometryIndex != geometryIndex) {
      this.geometryIndex = geometryIndex;
      notififyGeoReferencingServiceChanged();
    }
  }

  @Override
  public String toString() {
    return "Geometry";
  }
}
