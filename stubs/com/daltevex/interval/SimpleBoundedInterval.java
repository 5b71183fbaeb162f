/* Stand-in for the maker's com.daltevex.interval library: a small working replacement for this project's build. */
package com.daltevex.interval;

import com.daltevex.utils.ChangeSupport;

public class SimpleBoundedInterval extends ChangeSupport implements MutableBoundedInterval {

    private double value;
    private double extent;
    private double minimum;
    private double maximum;

    public SimpleBoundedInterval(double value, double extent, double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        setValue(value, extent);
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public double getExtent() {
        return extent;
    }

    @Override
    public double getMinimum() {
        return minimum;
    }

    @Override
    public double getMaximum() {
        return maximum;
    }

    @Override
    public void setValue(double value, double extent) {
        this.extent = Math.max(0, Math.min(extent, maximum - minimum));
        this.value = Math.max(minimum, Math.min(value, maximum - this.extent));
        fireChanged();
    }

    /**
     * The interval is kept and brought within the new bounds.
     */
    @Override
    public void setMinMax(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        setValue(value, extent);
    }
}
