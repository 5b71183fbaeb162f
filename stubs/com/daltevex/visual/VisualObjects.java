/* Stand-in for the maker's com.daltevex.visual library: a small working replacement for this project's build. */
package com.daltevex.visual;

/**
 * The objects that a visual shows, by index.
 */
public interface VisualObjects<R> {

    int getObjectCount();

    R getObject(int index);
}
