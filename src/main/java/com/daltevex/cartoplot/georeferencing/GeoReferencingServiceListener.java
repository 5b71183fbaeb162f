package com.daltevex.cartoplot.georeferencing;

/**
 * Listener told when a geo-referencing service changes the way it places rows.
 */
public interface GeoReferencingServiceListener {

  void geoReferencingServiceChanged();
}
