/*
 * OpenStreetMap source: zoom 1 to 17 and 256-pixel tiles, with URLs built as base/zoom/x/y.png
 * rather than from query parameters.
 */
package com.daltevex.cartoplot.tile;

public class OSMTileFactoryInfo extends TileFactoryInfo {
  public OSMTileFactoryInfo() {
    super("OpenStreetMap", 1, 17, 19, 256, true, true, "https://a.tile.openstreetmap.org", "x", "y", "z");
  }

  @Override
  public String getTileUrl(int x, int y, int zoom) {
    return baseURL + "/" + zoom + "/" + x + "/" + y + ".png";
  }
}
