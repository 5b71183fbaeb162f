/*
 * Stamen Toner source without labels: zoom 1 to 16, and getTileUrl uses its own fixed prefix
 * rather than baseURL, followed by zoom/x/y.png.
 */
package com.daltevex.cartoplot.tile;

public class StamenTonerNoLabelsTileFactoryInfo extends TileFactoryInfo {
  public StamenTonerNoLabelsTileFactoryInfo() {
    super("Stamen Toner", 1, 16, 18, 256, true, true, "tile.stamen.com/toner", "x", "y", "z");
  }

  @Override
  public String getTileUrl(int x, int y, int zoom) {
    return "http://tilefarm.stamen.com/toner-no-labels/" + zoom + "/" + x + "/" + y + ".png";
  }
}
