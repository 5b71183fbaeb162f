/* Stand-in for the maker's com.daltevex.properties library: a small working replacement for this project's build. */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperty;

import java.util.EnumMap;

/**
 * Properties keyed by the constants of an enum.
 */
public class EnumProperties<K extends Enum<K>> extends SimpleProperties<K> {

    public EnumProperties(Class<K> type) {
        super(new EnumMap<K, MutableProperty<?>>(type));
    }
}
