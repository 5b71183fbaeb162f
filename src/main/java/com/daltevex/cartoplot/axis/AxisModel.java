package com.daltevex.cartoplot.axis;

import com.daltevex.selection.SingleSelection;

/**
 * Rows are addressed by int index here, while probing uses the Row type.
 */
public interface AxisModel<Row> {

  String getName();

  boolean isAvailable(int row);

  double getValue(int row);

  double getMinimum();

  double getMaximum();

  /**
   * Returns the number of rows in the model.
   *
   * @return the number of rows in the model
   */
  int getRowCount();

  SingleSelection<Row> getProbing();

  void addAxisListener(AxisListener listener);

  void removeAxisListener(AxisListener listener);

  void setMinimum(double min);

  void setMaximum(double max);

  int getColumn();
}
