/* Stand-in for the maker's com.daltevex.properties library: a small working replacement for this project's build. */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.MutableProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties kept in a map.
 */
public class SimpleProperties<K> implements MutableProperties<K> {

    private final Map<K, MutableProperty<?>> properties;

    public SimpleProperties() {
        this(new HashMap<K, MutableProperty<?>>());
    }

    SimpleProperties(Map<K, MutableProperty<?>> properties) {
        this.properties = properties;
    }

    @Override
    public <V> MutableProperty<V> addProperty(K key, V value) {
        final MutableProperty<V> property = new SimpleProperty<V>(value);
        properties.put(key, property);
        return property;
    }

    @Override
    public MutableProperty<?> getProperty(K key) {
        return properties.get(key);
    }

    @Override
    public void replaceProperty(K key, MutableProperty<?> property) {
        properties.put(key, property);
    }

    private static class SimpleProperty<V> implements MutableProperty<V> {

        private volatile V value;

        SimpleProperty(V value) {
            this.value = value;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public void setValue(V value) {
            this.value = value;
        }
    }
}
