/* Stand-in for the maker's com.daltevex.selection library: a small working replacement for this project's build. */
package com.daltevex.selection.implementation;

import com.daltevex.selection.SingleSelection;

import java.util.EventObject;

/**
 * Tells that the selection given as source has changed.
 */
public class SingleSelectionEvent<T> extends EventObject {

    public SingleSelectionEvent(SingleSelection<T> source) {
        super(source);
    }
}
