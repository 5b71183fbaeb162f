/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform.twod;

import com.daltevex.transform.ScreenTransform;

/**
 * A screen transform for the x and the y axis.
 */
public interface TwoDScreenTransform {

    ScreenTransform getX();

    ScreenTransform getY();
}
