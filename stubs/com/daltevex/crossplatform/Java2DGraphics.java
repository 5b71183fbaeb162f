/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.PathIterator;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.igraphics.Shape;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

/**
 * Draws through a Java2D graphics.
 */
class Java2DGraphics implements IGraphics<Color> {

    private final Graphics2D graphics;
    private float lineWidth = 1;
    private float[] lineDash;

    Java2DGraphics(Graphics2D graphics) {
        this.graphics = graphics;
    }

    @Override
    public void setColor(Color color) {
        graphics.setColor(color);
    }

    @Override
    public void setLineWidth(float width) {
        lineWidth = width;
        graphics.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, lineDash, 0));
    }

    @Override
    public void setLineDash(float[] dash) {
        lineDash = dash;
        setLineWidth(lineWidth);
    }

    @Override
    public void fillCircle(Rectangle2D bounds) {
        graphics.fill(new Ellipse2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
    }

    @Override
    public void fillShape(Shape shape) {
        graphics.fill(toPath(shape));
    }

    @Override
    public void drawShape(Shape shape) {
        graphics.draw(toPath(shape));
    }

    private static Path2D toPath(Shape shape) {
        final Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        final double[] coords = new double[6];
        for (PathIterator iterator = shape.getPathIterator(); !iterator.isDone(); iterator.next()) {
            final int segment = iterator.currentSegment(coords);
            if (segment == PathIterator.SEG_MOVETO) {
                path.moveTo(coords[0], coords[1]);
            } else if (segment == PathIterator.SEG_LINETO) {
                path.lineTo(coords[0], coords[1]);
            } else if (segment == PathIterator.SEG_CLOSE) {
                path.closePath();
            }
        }
        return path;
    }
}
