/* Stand-in for the maker's com.daltevex.properties library: a small working replacement for this project's build. */
package com.daltevex.properties;

/**
 * A value that can be read and replaced.
 */
public interface MutableProperty<V> {

    V getValue();

    void setValue(V value);
}
