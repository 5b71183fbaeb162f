/*
 * Holds a tile's x, y and zoom plus the URL given at construction; none of them changes
 * afterwards, and subclasses supply the rest of the Tile contract.
 */
package com.daltevex.cartoplot.tile;

public abstract class AbsractTile implements Tile {
  private final int x;
  private final int y;
  private final int zoom;
  private String url;

  public AbsractTile(int x, int y, int zoom, String url) {
    this.x = x;
    this.y = y;
    this.zoom = zoom;
    this.url = url;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getZoom() {
    return zoom;
  }

  public String getURL() {
    return url;
  }
}
