package com.daltevex.cartoplot.tile;

/**
 * A map tile at a position and zoom level.
 */
public interface Tile {

  int getX();

  int getY();

  int getZoom();

  String getURL();
}
