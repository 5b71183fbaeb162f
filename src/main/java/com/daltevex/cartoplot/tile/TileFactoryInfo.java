/*
 * Describes a tiled map source: its zoom limits, tile size, URL template and per-zoom geometry.
 * For every zoom level from 0 to totalMapZoom, the constructor precomputes the map width in tiles,
 * the pixel center of the whole map and the pixels per degree and per radian, doubling the pixel
 * size at each level. getTileUrl builds a query-string URL from the base URL and the parameter
 * names. isValidTile checks a tile against the zoom limits and the precomputed map size.
 */
package com.daltevex.cartoplot.tile;

import com.daltevex.igraphics.Point;

public class TileFactoryInfo {

  private final int minZoom;
  private final int maxZoom;
  private int tileSize = 256;
  private final int mapWidths[];
  private final Point origins[];

  private final double[] pixelsPerDegree;
  private final double[] pixelsPerRadian;
  protected final String baseURL;
  private final String xParamName;
  private final String yParamName;
  private final String zoomParamName;
  private boolean xOriginLeft = true;
  private boolean yOriginTop = true;
  private final String name;

  public TileFactoryInfo(int minZoom, int maxZoom, int totalMapZoom, int tileSize, boolean xr2l, boolean yt2b, String baseURL,
                         String xParamName, String yParamName, String zoomParamName) {
    this("name not provided", minZoom, maxZoom, totalMapZoom, tileSize, xr2l, yt2b, baseURL, xParamName, yParamName, zoomParamName);
  }


  protected TileFactoryInfo(String name, int minZoom, int maxZoom, int totalMapZoom, int tileSize, boolean xr2l, boolean yt2b, String baseURL,
                            String xParamName, String yParamName, String zoomParamName) {
    this.name = name;
    this.minZoom = minZoom;
    this.maxZoom = maxZoom;
    this.baseURL = baseURL;
    this.xParamName = xParamName;
    this.yParamName = yParamName;
    this.zoomParamName = zoomParamName;
    this.xOriginLeft = xr2l;
    this.yOriginTop = yt2b;
    this.tileSize = tileSize;
    int ts = getTileSize();

    // These arrays are indexed by zoom, so any zoom passed to mapWidth or origin must lie in
    // 0..totalMapZoom, or an ArrayIndexOutOfBoundsException follows.
    pixelsPerDegree = new double[totalMapZoom + 1];
    pixelsPerRadian = new double[totalMapZoom + 1];
    origins = new Point.Double[totalMapZoom + 1];
    mapWidths = new int[totalMapZoom + 1];
    for (int i = 0; i <= totalMapZoom; i++) {
      pixelsPerDegree[i] = ts / 360.0;
      pixelsPerRadian[i] = ts / (2 * Math.PI);
      int h = ts / 2;
      origins[i] = new Point.Double(h, h);
      // ts starts at one tile and doubles at each level, giving widths of 1, 2, 4, and so on; with
      // 256-pixel tiles, zoom 2 has ts = 1024 and a width of 4.
      mapWidths[i] = ts / getTileSize();
      ts *= 2;
    }
  }

  int getMinZoom() {
    return minZoom;
  }

  int getMaxZoom() {
    return maxZoom;
  }

  int mapWidth(int zoom) {
    return mapWidths[zoom];
  }

  Point origin(int zoom) {
    return origins[zoom];
  }

  public String getTileUrl(int x, int y, int zoom) {
    String yp;
    if (yOriginTop) {
      yp = "&" + yParamName + "=" + y;
    } else {
      int maxTile = mapWidth(zoom);
      // Flips the row for bottom-up numbering: with 4 tiles across, y=0 becomes 4-0-1 = 3.
      yp = "&" + yParamName + "=" + (maxTile - y - 1);
    }
    return baseURL + "&" + xParamName + "=" + x + yp + "&" + zoomParamName + "=" + zoom;
  }

  int getTileSize() {
    return tileSize;
  }


  public int getMapWidth(int zoom) {
    return mapWidth(zoom);

  }

  /**
   * if x, y or zoom is less than zero,
   * if x or y is >= than width at this zoom,
   * if zoom is less than minimum zoom or greater than maximum zoom
   *
   * @param x    int
   * @param y    int
   * @param zoom int
   * @return boolean
   */
  public boolean isValidTile(int x, int y, int zoom) {
    if (x < 0 || y < 0) {
      return false;
    }
    // Zooms outside the configured limits are rejected here, before the arrays are indexed.
    if (zoom < getMinZoom() || zoom > getMaxZoom()) {
      return false;
    }
    // The origin is half the map's pixel width, so doubling it recovers that width. At zoom 2 with
    // 256-pixel tiles the width is 1024, so x = 3 (768) passes and x = 4 (1024) fails.
    double width = origin(zoom).getX() * 2.0;
    if (width <= x * getTileSize()) {
      return false;
    }
    double height = origin(zoom).getY() * 2.0;
    if (height <= y * getTileSize()) {
      return false;
    }
    return true;
  }

  public String getName() {
    return name;
  }
}
