/* Stand-in for the maker's com.daltevex.visual library: a small working replacement for this project's build. */
package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.Filter;
import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SimpleSingleSelection;
import com.daltevex.selection.implementation.SingleSelectionEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Recomputes its layers whenever the selection, the probing, the filter, the colouring or the
 * colour mapping changes.
 */
public class SimpleVisual<Color, R, C> implements Visual<Color, R, C> {

    private final VisualObjects<R> objects;
    private final MutableColorMapping<Color, R, C> colorMapping;
    private final MutableSingleSelection<R> probing = new SimpleSingleSelection<R>();
    private final MutableSelection<R> selection = new MutableSelection<R>();
    private final Filter<R> filter = new Filter<R>();
    private final MutableColoring<Color, R> coloring = new MutableColoring<Color, R>();

    private final VisualLayer<R> filtered = new VisualLayer<R>();
    private final VisualLayer<R> visible = new VisualLayer<R>();
    private final VisualLayer<R> colorMapped = new VisualLayer<R>();
    private final VisualLayer<R> colored = new VisualLayer<R>();
    private final VisualLayer<R> multipleSelected = new VisualLayer<R>();
    private final VisualLayer<R> singleSelected = new VisualLayer<R>();
    private final VisualLayer<R> probed = new VisualLayer<R>();

    public SimpleVisual(VisualObjects<R> objects, MutableColorMapping<Color, R, C> colorMapping) {
        this.objects = objects;
        this.colorMapping = colorMapping;
        final ChangeListener changeListener = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent event) {
                update();
            }
        };
        selection.addChangeListener(changeListener);
        filter.addChangeListener(changeListener);
        coloring.addChangeListener(changeListener);
        colorMapping.addChangeListener(changeListener);
        probing.addSingleSelectionListener(new SingleSelectionListener<R>() {
            @Override
            public void selectionChanged(SingleSelectionEvent<R> event) {
                update();
            }
        });
        update();
    }

    private void update() {
        final List<R> filteredRows = new ArrayList<R>();
        final List<R> visibleRows = new ArrayList<R>();
        final List<R> coloredRows = new ArrayList<R>();
        final List<R> selectedRows = new ArrayList<R>();
        for (int i = 0; i < objects.getObjectCount(); i++) {
            final R row = objects.getObject(i);
            if (filter.isFiltered(row)) {
                filteredRows.add(row);
            } else {
                visibleRows.add(row);
                if (coloring.getColor(row) != null) {
                    coloredRows.add(row);
                }
            }
            if (selection.isSelected(row)) {
                selectedRows.add(row);
            }
        }
        final List<R> none = Collections.emptyList();
        filtered.setRows(filteredRows);
        visible.setRows(visibleRows);
        colorMapped.setRows(colorMapping.getColumn() != null ? visibleRows : none);
        colored.setRows(coloredRows);
        multipleSelected.setRows(selectedRows.size() > 1 ? selectedRows : none);
        singleSelected.setRows(selectedRows.size() == 1 ? selectedRows : none);
        probed.setRows(probing.isActive() ? Collections.singletonList(probing.getSelected()) : none);
    }

    @Override
    public MutableSingleSelection<R> getProbing() {
        return probing;
    }

    @Override
    public MutableSelection<R> getSelection() {
        return selection;
    }

    @Override
    public Filter<R> getFilter() {
        return filter;
    }

    @Override
    public MutableColorMapping<Color, R, C> getColorMapping() {
        return colorMapping;
    }

    @Override
    public MutableColoring<Color, R> getColoring() {
        return coloring;
    }

    @Override
    public Iterable<R> getActive() {
        return visible;
    }

    @Override
    public VisualLayer<R> getFiltered() {
        return filtered;
    }

    @Override
    public VisualLayer<R> getVisible() {
        return visible;
    }

    @Override
    public VisualLayer<R> getColorMapped() {
        return colorMapped;
    }

    @Override
    public VisualLayer<R> getColored() {
        return colored;
    }

    @Override
    public VisualLayer<R> getMultipleSelected() {
        return multipleSelected;
    }

    @Override
    public VisualLayer<R> getSingleSelected() {
        return singleSelected;
    }

    @Override
    public VisualLayer<R> getProbed() {
        return probed;
    }
}
