package com.daltevex.cartoplot.tile;

/**
 * Listener told when a tile is loaded.
 */
public interface TileListener {

  void tileLoaded(Tile tile);
}
