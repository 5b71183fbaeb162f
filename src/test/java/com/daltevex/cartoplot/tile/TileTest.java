/*
 * Checks the tile package from outside, through a map provider's URL and name, tile validity and
 * load events. Each built-in provider must turn column, row and zoom into its own URL and report
 * its display name. A provider built from a base URL and x, y and z parameter names must append
 * those parameters and may flip the row. Tiles outside the zoom range or the map edge must be
 * rejected. A factory must tell its listeners of a loaded tile in the order they were added, and
 * stop telling a listener once it is removed.
 */
package com.daltevex.cartoplot.tile;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TileTest {

  @Test
  public void providersBuildTheirUrlsAndNames() {
    final TileFactoryInfo osm = new OSMTileFactoryInfo();
    final TileFactoryInfo dark = new CartoDBDarkTileFactoryInfo();
    final TileFactoryInfo light = new CartoDBLightTileFactoryInfo();
    final TileFactoryInfo toner = new StamenTonerNoLabelsTileFactoryInfo();
    assertEquals("https://a.tile.openstreetmap.org/3/1/2.png", osm.getTileUrl(1, 2, 3));
    assertEquals("https://cartodb-basemaps-a.global.ssl.fastly.net/dark_all/3/1/2.png", dark.getTileUrl(1, 2, 3));
    assertEquals("https://cartodb-basemaps-a.global.ssl.fastly.net/light_all/3/1/2.png", light.getTileUrl(1, 2, 3));
    assertEquals("http://tilefarm.stamen.com/toner-no-labels/3/1/2.png", toner.getTileUrl(1, 2, 3));
    assertEquals(Arrays.asList("OpenStreetMap", "CartoDB Dark", "CartoDB Light", "Stamen Toner"),
            Arrays.asList(osm.getName(), dark.getName(), light.getName(), toner.getName()));

    // The sixth argument is the only difference from the next provider. With true, the row reaches
    // the URL as passed; with false, the row is flipped.
    final TileFactoryInfo topDown = new TileFactoryInfo(1, 17, 19, 256, true, true, "http://tiles.test/map?l=1", "x", "y", "z");
    final TileFactoryInfo bottomUp = new TileFactoryInfo(1, 17, 19, 256, true, false, "http://tiles.test/map?l=1", "x", "y", "z");
    assertEquals("http://tiles.test/map?l=1&x=1&y=2&z=3", topDown.getTileUrl(1, 2, 3));
    // The flipped row 2 at zoom 3 must come out as 5, not 2.
    assertEquals("http://tiles.test/map?l=1&x=1&y=5&z=3", bottomUp.getTileUrl(1, 2, 3));
    // Row 0 at zoom 0 must stay 0 after flipping.
    assertEquals("http://tiles.test/map?l=1&x=0&y=0&z=0", bottomUp.getTileUrl(0, 0, 0));
    assertEquals("name not provided", topDown.getName());
  }

  @Test
  public void validTilesLieInTheZoomRangeAndTheMap() {
    final TileFactoryInfo osm = new OSMTileFactoryInfo();
    assertTrue(osm.isValidTile(3, 3, 2));
    // Zoom 0 and zoom 18 are both rejected, so OSM's valid zoom range lies strictly between them.
    assertFalse(osm.isValidTile(0, 0, 0));
    assertFalse(osm.isValidTile(0, 0, 18));
    // At zoom 2, index 3 is the last valid column and row (see the first assertion), and 4 is the
    // first one off the map on either axis.
    assertFalse(osm.isValidTile(4, 0, 2));
    assertFalse(osm.isValidTile(0, 4, 2));
    assertFalse(osm.isValidTile(-1, 0, 2));
  }

  @Test
  public void factoryTellsItsListenersOfLoadedTilesInOrder() {
    // Both the factory and the tile are abstract, so each gets an empty anonymous subclass.
    final AbstractTileFactory factory = new AbstractTileFactory(new OSMTileFactoryInfo()) {
    };
    final Tile tile = new AbsractTile(1, 2, 3, "https://a.tile.openstreetmap.org/3/1/2.png") {
    };
    // All listeners append to one list, so a single assertion checks both the order of listeners
    // within an event and the order of events.
    final List<String> told = new ArrayList<String>();
    final TileListener first = new TileListener() {
      @Override
      public void tileLoaded(Tile loaded) {
        told.add("first " + loaded.getURL());
      }
    };
    factory.addTileListener(first);
    factory.addTileListener(new TileListener() {
      @Override
      public void tileLoaded(Tile loaded) {
        // Recording the zoom rather than the URL keeps this listener's entries distinct from the
        // first listener's.
        told.add("second " + loaded.getZoom());
      }
    });
    factory.fireTileLoadedEvent(tile);
    // After removal, the second event reaches only the remaining listener, giving one "first"
    // entry and two "second" entries.
    factory.removeTileListener(first);
    factory.fireTileLoadedEvent(tile);
    assertEquals(Arrays.asList("first https://a.tile.openstreetmap.org/3/1/2.png", "second 3", "second 3"), told);
  }
}
