package com.daltevex.cartoplot;

/**
 * Effect applied to the map tiles.
 */
public enum TileEffect {
    None
}
