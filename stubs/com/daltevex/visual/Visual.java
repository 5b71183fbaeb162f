/* Stand-in for the maker's com.daltevex.visual library: a small working replacement for this project's build. */
package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.Filter;
import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.MutableSingleSelection;

/**
 * The visual state of a set of rows, and the layers that follow from it.
 */
public interface Visual<Color, R, C> {

    MutableSingleSelection<R> getProbing();

    MutableSelection<R> getSelection();

    Filter<R> getFilter();

    MutableColorMapping<Color, R, C> getColorMapping();

    MutableColoring<Color, R> getColoring();

    /**
     * Returns the rows that are not filtered out.
     */
    Iterable<R> getActive();

    VisualLayer<R> getFiltered();

    VisualLayer<R> getVisible();

    VisualLayer<R> getColorMapped();

    VisualLayer<R> getColored();

    VisualLayer<R> getMultipleSelected();

    VisualLayer<R> getSingleSelected();

    VisualLayer<R> getProbed();
}
