/*
 * Base for geo-referencing services that keeps registered listeners in a list and lets subclasses
 * announce a change through notififyGeoReferencingServiceChanged.
 */
package com.daltevex.cartoplot.georeferencing;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGeoReferencingService<Component, R> implements GeoReferencingService<Component, R> {

  private final List<GeoReferencingServiceListener> listeners = new ArrayList<>();

  @Override
  public void addGeoReferencingServiceListener(GeoReferencingServiceListener geoReferencingServiceListener) {
    listeners.add(geoReferencingServiceListener);
  }

  @Override
  public void removeGeoReferencingServiceListener(GeoReferencingServiceListener geoReferencingServiceListener) {
    listeners.remove(geoReferencingServiceListener);
  }

  /**
   * Calls each listener in registration order; a listener added twice is called twice.
   */
  protected void notififyGeoReferencingServiceChanged() {
    for (GeoReferencingServiceListener listener : listeners) {
      listener.geoReferencingServiceChanged();
    }
  }
}
