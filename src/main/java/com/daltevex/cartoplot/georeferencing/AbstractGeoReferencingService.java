package com.daltevex.cartoplot.georeferencing;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGeoReferencingService<Component, R> implements GeoReferencingService<Component, R> {

  private final List<GeoReferencingServiceListener> listeners = new ArrayList<>();

  @Override
  public void addGeoReferencingServiceListener(GeoReferencingServiceListener geoReferencingStatusListener) {
    listeners.add(geoReferencingStatusListener);
  }

  @Override
  public void removeGeoReferencingServiceListener(GeoReferencingServiceListener geoReferencingStatusListener) {
    listeners.remove(geoReferencingStatusListener);
  }

  /**
   * Listeners run synchronously in registration order; adding or removing one during the loop
   * makes the ArrayList iterator throw ConcurrentModificationException.
   */
  protected void notififyGeoReferencingServiceChanged() {
    for (GeoReferencingServiceListener listener : listeners) {
      listener.geoReferencingServiceChanged();
    }
  }
}
