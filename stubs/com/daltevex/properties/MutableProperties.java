/* Stand-in for the maker's com.daltevex.properties library: a small working replacement for this project's build. */
package com.daltevex.properties;

/**
 * Properties addressed by key.
 */
public interface MutableProperties<K> {

    /**
     * Adds a property holding the value under the key and returns it.
     */
    <V> MutableProperty<V> addProperty(K key, V value);

    MutableProperty<?> getProperty(K key);

    void replaceProperty(K key, MutableProperty<?> property);
}
