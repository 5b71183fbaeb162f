/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPColorFactory;

/**
 * Makes the platform's colours and timers.
 */
public interface CPFactory<Component, Font, Image, Color> extends CPColorFactory<Color> {

    CPTimer createTimer(int delay);

    /**
     * Indicates whether values of the second class can be used as the first.
     */
    boolean isAssignableFrom(Class type, Class other);
}
