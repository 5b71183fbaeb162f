package com.daltevex.cartoplot.axis;

/**
 * Listener of an {@link AxisModel}.
 */
public interface AxisListener {
}
