package com.daltevex.cartoplot.tile;

/**
 * Provides the tiles described by a {@link TileFactoryInfo} and tells its listeners of loaded tiles.
 */
public interface TileFactory {

  int getMapWidth(int zoom);

  TileFactoryInfo getInfo();

  void addTileListener(TileListener listener);

  void removeTileListener(TileListener listener);

  void fireTileLoadedEvent(Tile tile);
}
