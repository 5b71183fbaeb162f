package com.daltevex.cartoplot.georeferencing;

import com.vividsolutions.jts.geom.Geometry;

/**
 * Places the rows of a data frame on the map by giving each a geometry.
 */
public interface GeoReferencingService<Component, R> {

  /**
   * Indicates whether the service finds what it needs in its data frame.
   */
  boolean isValid();

  Component getEditor();

  boolean isPointGeometry();

  /**
   * Returns the geometry of a row, or null when the row has none.
   */
  Geometry getGeometry(R row);

  void addGeoReferencingServiceListener(GeoReferencingServiceListener geoReferencingServiceListener);

  void removeGeoReferencingServiceListener(GeoReferencingServiceListener geoReferencingServiceListener);
}
