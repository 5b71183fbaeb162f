/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform;

import java.util.EventObject;

/**
 * Tells that the transform given as source has changed.
 */
public class ScreenTransformEvent extends EventObject {

    public ScreenTransformEvent(Object source) {
        super(source);
    }
}
