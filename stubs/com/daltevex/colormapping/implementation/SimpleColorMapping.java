/* Stand-in for the maker's com.daltevex.colormapping library: a small working replacement for this project's build. */
package com.daltevex.colormapping.implementation;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.utils.ChangeSupport;

/**
 * Places a row's numeric value between the mapped column's minimum and maximum on the colour
 * ramp.
 */
public class SimpleColorMapping<Color, R, C, V> extends ChangeSupport implements MutableColorMapping<Color, R, C> {

    private final ColorMapFactory colorMapFactory;
    private final DataFrame<R, C, V> dataFrame;
    private volatile C column;
    private double minimum;
    private double maximum;

    public SimpleColorMapping(ColorMapFactory colorMapFactory, DataFrame<R, C, V> dataFrame) {
        this.colorMapFactory = colorMapFactory;
        this.dataFrame = dataFrame;
    }

    @Override
    public Color getColor(R row) {
        final C mapped = column;
        final Object value = mapped == null ? null : dataFrame.getValueAt(row, mapped);
        if (!(value instanceof Number)) {
            return null;
        }
        final double span = maximum - minimum;
        final double fraction = span > 0 ? (((Number) value).doubleValue() - minimum) / span : 0;
        return (Color) colorMapFactory.getColor(fraction);
    }

    @Override
    public C getColumn() {
        return column;
    }

    @Override
    public void setColumn(C column) {
        minimum = Double.MAX_VALUE;
        maximum = -Double.MAX_VALUE;
        for (int i = 0; column != null && i < dataFrame.getRowCount(); i++) {
            final Object value = dataFrame.getValueAt(dataFrame.getRowKey(i), column);
            if (value instanceof Number) {
                minimum = Math.min(minimum, ((Number) value).doubleValue());
                maximum = Math.max(maximum, ((Number) value).doubleValue());
            }
        }
        this.column = column;
        fireChanged();
    }
}
