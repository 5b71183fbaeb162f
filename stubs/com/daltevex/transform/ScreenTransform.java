/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform;

/**
 * Maps the world coordinates of one axis to screen pixels and back.
 */
public interface ScreenTransform {

    int worldToScreen(double world);

    double worldToScreenPrecise(double world);

    double screenToWorld(int screen);
}
