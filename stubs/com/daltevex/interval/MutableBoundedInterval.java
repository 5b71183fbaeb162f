/* Stand-in for the maker's com.daltevex.interval library: a small working replacement for this project's build. */
package com.daltevex.interval;

import javax.swing.event.ChangeListener;

/**
 * An interval from a value over an extent, kept within a minimum and a maximum.
 */
public interface MutableBoundedInterval {

    double getValue();

    double getExtent();

    double getMinimum();

    double getMaximum();

    /**
     * Sets the interval, shrunk and moved as needed to stay within the bounds.
     */
    void setValue(double value, double extent);

    void setMinMax(double minimum, double maximum);

    void addChangeListener(ChangeListener listener);
}
