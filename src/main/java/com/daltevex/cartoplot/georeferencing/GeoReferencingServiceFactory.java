/*
 * Keeps one factory per data frame in a static map, and each factory builds a fixed list of two
 * geo-referencing services: latitude/longitude first, then geometry. Callers get a factory through
 * getInstance, then either take getDefault or choose from getGeoReferencingServices.
 */
package com.daltevex.cartoplot.georeferencing;

import com.daltevex.crossplatform.CPFactory;
import com.daltevex.molap.dataframe.DataFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A factory creating the geo-referencing services.
 *
 */
public class GeoReferencingServiceFactory<Component, R> {

  private static Map<DataFrame, GeoReferencingServiceFactory> instances = new HashMap<>();

  public static <R> GeoReferencingServiceFactory getInstance(CPFactory factory, DataFrame<R, ?, ?> dataFrame) {
    // Only the first call for a data frame creates the factory; later calls return the cached one
    // and ignore the CPFactory passed in.
    if (!instances.containsKey(dataFrame)) {
      instances.put(dataFrame, new GeoReferencingServiceFactory(factory, dataFrame));
    }
    return instances.get(dataFrame);
  }

  private final List<GeoReferencingService<Component, R>> services = new ArrayList<>();

  protected GeoReferencingServiceFactory(CPFactory factory, DataFrame<R, ?, ?> dataFrame) {
    services.addAll(Arrays.asList(createServices(factory, dataFrame)));
  }

  protected  <C> GeoReferencingService<Component, R>[] createServices(CPFactory factory, DataFrame<R, C, ?> dataFrame) {
    return new GeoReferencingService[]{
            new LatLonGeoReferencingService<Component, R, C>(factory, dataFrame),
            new GeometryGeoReferencingService<Component, R, C>(factory, dataFrame)
    };
  }

  /**
   * Returns the default geo-referencing service for the data frame underlying the factory.
   *
   * @return default geo-referencing service
   */
  public GeoReferencingService getDefault() {
    // The order from createServices sets the priority: a valid lat/lon service wins over a valid
    // geometry service, and if neither is valid the lat/lon service is returned anyway.
    for (GeoReferencingService service : services) {
      if (service.isValid()) {
        return service;
      }
    }

    return services.get(0);
  }

  public List<GeoReferencingService<Component, R>> getGeoReferencingServices() {
    return services;
  }
}
