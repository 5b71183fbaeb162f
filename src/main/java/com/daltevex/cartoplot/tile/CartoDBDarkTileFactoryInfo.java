/*
 * Dark CartoDB basemap: zoom 1 to 17, 256-pixel tiles, and path URLs of the form base/zoom/x/y.png
 * instead of query parameters.
 */
package com.daltevex.cartoplot.tile;

public class CartoDBDarkTileFactoryInfo extends TileFactoryInfo {
  public CartoDBDarkTileFactoryInfo() {
    super("CartoDB Dark", 1, 17, 19, 256, true, true, "https://cartodb-basemaps-a.global.ssl.fastly.net/dark_all", "x", "y", "z");
  }

  @Override
  public String getTileUrl(int x, int y, int zoom) {
    return baseURL + "/" + zoom + "/" + x + "/" + y + ".png";
  }
}
