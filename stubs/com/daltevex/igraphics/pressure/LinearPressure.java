/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics.pressure;

/**
 * A pressure that grows linearly with the density of a layer.
 */
public class LinearPressure {
}
