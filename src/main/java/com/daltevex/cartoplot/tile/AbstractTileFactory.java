/*
 * Base tile factory that answers map-width queries from its TileFactoryInfo and keeps a list of
 * tile listeners. fireTileLoadedEvent hands a tile to each listener in registration order, so a
 * listener added twice is called twice.
 */
package com.daltevex.cartoplot.tile;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTileFactory implements TileFactory {

  private final TileFactoryInfo info;

  private final List<TileListener> listeners = new ArrayList<>();

  public AbstractTileFactory(TileFactoryInfo info) {
    this.info = info;
  }

  public int getMapWidth(int zoom) {
    return info.getMapWidth(zoom);
  }

  public TileFactoryInfo getInfo() {
    return info;
  }

  public void addTileListener(TileListener listener) {
    listeners.add(listener);
  }

  public void removeTileListener(TileListener listener) {
    listeners.remove(listener);
  }

  public void fireTileLoadedEvent(Tile tile) {
    for (TileListener listener : listeners) {
      listener.tileLoaded(tile);
    }
  }
}
