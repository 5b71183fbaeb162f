package com.daltevex.cartoplot;

/**
 * Keys of the properties of a carto plot view.
 */
public enum PropertyType {
    ShowFiltered, Antialiasing, Rendering, DoubleBuffered, ColorTheme, DrawTileGrid, TileEffect, Wrap
}
