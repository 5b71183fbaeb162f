/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * Draws on a surface in a colour, line width and dash that stay set until changed.
 */
public interface IGraphics<Color> {

    void setColor(Color color);

    void setLineWidth(float width);

    void setLineDash(float[] dash);

    /**
     * Fills the circle or ellipse inscribed in the rectangle.
     */
    void fillCircle(Rectangle2D bounds);

    void fillShape(Shape shape);

    void drawShape(Shape shape);
}
