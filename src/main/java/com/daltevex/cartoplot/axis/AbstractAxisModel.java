/*
 * Base for axis models that stores registered axis listeners in a plain list; duplicates are kept
 * and removal drops the first match.
 */
package com.daltevex.cartoplot.axis;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAxisModel<Row> implements AxisModel<Row> {

  private final List<AxisListener> listeners = new ArrayList<>();

  @Override
  public void addAxisListener(AxisListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeAxisListener(AxisListener listener) {
    listeners.remove(listener);
  }
}
