/* Stand-in for the maker's com.daltevex.visual library: a small working replacement for this project's build. */
package com.daltevex.visual;

public interface VisualListener {

    void visualChanged();
}
