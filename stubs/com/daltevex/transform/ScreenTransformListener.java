/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform;

public interface ScreenTransformListener {

    void transformChanged(ScreenTransformEvent event);
}
