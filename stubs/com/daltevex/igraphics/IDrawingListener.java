/* Stand-in for the maker's com.daltevex.igraphics library: a small working replacement for this project's build. */
package com.daltevex.igraphics;

/**
 * Listener told when a drawing has changed and should be drawn again.
 */
public interface IDrawingListener {

    void iDrawingChanged();
}
