/*
 * Builds an eight-city data frame and wraps it in a default model that uses the frame's default
 * geo-referencing service. It shows the model in a Java2D view sized 800 x 500 and sets colour
 * mapping, filter, colouring, selection, probing and a rubber band on it. It then prints the
 * model's axis bounds, the row nearest a pixel and the rows under the band. Last, it refreshes the
 * canvas and writes the canvas image as a PNG.
 */
package com.daltevex.cartoplot.example;

import com.daltevex.cartoplot.DefaultCartoPlotModel;
import com.daltevex.cartoplot.DefaultCartoPlotView;
import com.daltevex.cartoplot.axis.AxisModel;
import com.daltevex.cartoplot.georeferencing.GeoReferencingService;
import com.daltevex.cartoplot.georeferencing.GeoReferencingServiceFactory;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.crossplatform.Java2DCanvas;
import com.daltevex.crossplatform.Java2DFactory;
import com.daltevex.molap.dataframe.SimpleDataFrame;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Plots eight cities, maps their population, filters, colours, selects and probes some of them,
 * and writes the canvas as a PNG. Arguments: PNG [X Y], the file and the pixel whose closest
 * city is printed.
 */
public class CartoPlotExample {

    public static void main(String[] args) throws IOException {
        final File png = new File(args.length > 0 ? args[0] : "cartoplot.png");
        // X and Y are read only when both follow the file name; with fewer than three arguments
        // the pixel is (400, 250).
        final int x = args.length > 2 ? Integer.parseInt(args[1]) : 400;
        final int y = args.length > 2 ? Integer.parseInt(args[2]) : 250;

        final SimpleDataFrame cities = new SimpleDataFrame();
        cities.addColumn("City", String.class);
        cities.addColumn("Latitude", Double.class);
        cities.addColumn("Longitude", Double.class);
        cities.addColumn("Population", Double.class);
        // Rows are numbered 0 to 7 in the order added, so the row numbers used below mean
        // Stockholm (7), Lisbon (0), Paris and Berlin (2, 4) and London (3).
        cities.addRow("Lisbon", 38.72, -9.14, 0.55);
        cities.addRow("Madrid", 40.42, -3.70, 3.3);
        cities.addRow("Paris", 48.86, 2.35, 2.1);
        cities.addRow("London", 51.51, -0.13, 8.9);
        cities.addRow("Berlin", 52.52, 13.40, 3.7);
        cities.addRow("Rome", 41.90, 12.50, 2.8);
        cities.addRow("Vienna", 48.21, 16.37, 1.9);
        cities.addRow("Stockholm", 59.33, 18.07, 0.98);

        final Java2DFactory factory = new Java2DFactory();
        // With numeric Latitude and Longitude columns, the factory tests expect the default to be
        // the lat/lon service, which makes a point per row.
        final GeoReferencingService service = GeoReferencingServiceFactory.getInstance(factory, cities).getDefault();
        final DefaultCartoPlotModel<Color, Integer, String> model =
                new DefaultCartoPlotModel<Color, Integer, String>(cities, new ColorMapFactory(factory), service);
        final Java2DCanvas canvas = new Java2DCanvas();
        final DefaultCartoPlotView<BufferedImage, Color, Integer, String> view =
                new DefaultCartoPlotView<BufferedImage, Color, Integer, String>(canvas, factory);
        // The canvas is sized before the model is set, in the same order the view tests use.
        canvas.setSize(800, 500);
        view.setModel(model);

        model.getVisual().getColorMapping().setColumn("Population");
        // The view tests show a filtered row is still drawn unless the view's show-filtered
        // property is turned off.
        model.getFilter().setFiltered(Arrays.asList(7));
        model.getColoring().setColor(0, Color.GREEN);
        model.getSelection().setSelected(Arrays.asList(2, 4));
        model.getProbing().setSelected(3);
        // The band is stored ordered on screen, here x 300, y 100, width 300, height 200; it is
        // never stopped, so its screen rectangle is still there when read below.
        view.startRubberBand(300, 100);
        view.stretchRubberBand(600, 300);

        // The model's axes are in degrees, widened by five percent of the span and clamped to the
        // world. For example, longitudes -9.14 to 18.07 span 27.21, which gives about -10.50 to
        // 19.43.
        final AxisModel xAxis = model.getXAxisModel();
        final AxisModel yAxis = model.getYAxisModel();
        System.out.println("Service: " + service);
        System.out.println("X axis: " + xAxis.getMinimum() + " .. " + xAxis.getMaximum());
        System.out.println("Y axis: " + yAxis.getMinimum() + " .. " + yAxis.getMaximum());
        // The row whose shape contains the pixel wins; otherwise the row with the nearest point
        // wins.
        final Integer closest = view.getClosestRow(x, y);
        System.out.println("Closest row to (" + x + ", " + y + "): " + closest + " " + cities.getValueAt(closest, "City"));
        for (Integer row : view.getRows(view.getRubberBandScreen())) {
            System.out.println("In the rubber band: " + row + " " + cities.getValueAt(row, "City"));
        }

        // Draws the current state into the canvas image before it is written; the view tests
        // refresh the same way before reading pixels.
        canvas.refresh();
        ImageIO.write(canvas.getImage(), "png", png);
        System.out.println("Wrote " + png);
    }
}
