/* Stand-in for the maker's com.daltevex.selection library: a small working replacement for this project's build. */
package com.daltevex.selection;

import com.daltevex.selection.implementation.SingleSelectionEvent;

public interface SingleSelectionListener<T> {

    void selectionChanged(SingleSelectionEvent<T> event);
}
