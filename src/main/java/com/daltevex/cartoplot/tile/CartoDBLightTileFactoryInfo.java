/*
 * Light CartoDB basemap: zoom 1 to 17 and 256-pixel tiles, with path URLs such as base/3/2/5.png
 * for zoom 3, x 2, y 5.
 */
package com.daltevex.cartoplot.tile;

public class CartoDBLightTileFactoryInfo extends TileFactoryInfo {
  public CartoDBLightTileFactoryInfo() {
    super("CartoDB Light", 1, 17, 19, 256, true, true, "https://cartodb-basemaps-a.global.ssl.fastly.net/light_all", "x", "y", "z");
  }

  @Override
  public String getTileUrl(int x, int y, int zoom) {
    return baseURL + "/" + zoom + "/" + x + "/" + y + ".png";
  }
}
