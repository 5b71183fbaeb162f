/* Stand-in for the maker's com.daltevex.molap library: a small working replacement for this project's build. */
package com.daltevex.molap.dataframe;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-memory data frame: row keys are the row indexes 0..n-1, column keys the column names.
 */
public class SimpleDataFrame implements DataFrame<Integer, String, Object> {

    private final List<String> names = new ArrayList<String>();
    private final List<Class> classes = new ArrayList<Class>();
    private final List<Object[]> rows = new ArrayList<Object[]>();

    public void addColumn(String name, Class type) {
        names.add(name);
        classes.add(type);
    }

    /**
     * Adds a row holding one value a column, in the order the columns were added.
     */
    public void addRow(Object... values) {
        rows.add(values.clone());
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public Integer getRowKey(int index) {
        return index;
    }

    @Override
    public Iterable<String> columns() {
        return names;
    }

    @Override
    public Class getColumnClass(String column) {
        return classes.get(names.indexOf(column));
    }

    @Override
    public String getColumnName(String column) {
        return column;
    }

    @Override
    public Object getValueAt(Integer row, String column) {
        return rows.get(row)[names.indexOf(column)];
    }
}
