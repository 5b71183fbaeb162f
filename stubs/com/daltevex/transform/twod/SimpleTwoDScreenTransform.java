/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform.twod;

import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.transform.ScreenTransform;
import com.daltevex.transform.ScreenTransformEvent;
import com.daltevex.transform.ScreenTransformListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maps the x range to the screen width and the y range to the screen height; y grows upward in
 * the world and downward on the screen. Listeners are told when a range or the size changes.
 */
public class SimpleTwoDScreenTransform implements MutableTwoDScreenTransform {

    private final MutableBoundedInterval xRange;
    private final MutableBoundedInterval yRange;
    private volatile int width;
    private volatile int height;
    private volatile boolean maintainAspectRatio;
    private final List<ScreenTransformListener> listeners = new CopyOnWriteArrayList<ScreenTransformListener>();
    private final ScreenTransform x;
    private final ScreenTransform y;

    /**
     * The last argument is taken for the signature only; this stand-in does not use it.
     */
    public SimpleTwoDScreenTransform(MutableBoundedInterval xRange, MutableBoundedInterval yRange, int width, int height, double factor) {
        this.xRange = xRange;
        this.yRange = yRange;
        this.width = width;
        this.height = height;
        x = new Axis(xRange, false);
        y = new Axis(yRange, true);
        final ChangeListener rangeListener = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent event) {
                fireTransformChanged();
            }
        };
        xRange.addChangeListener(rangeListener);
        yRange.addChangeListener(rangeListener);
    }

    @Override
    public ScreenTransform getX() {
        return x;
    }

    @Override
    public ScreenTransform getY() {
        return y;
    }

    @Override
    public void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
        fireTransformChanged();
    }

    @Override
    public void setMaintainAspectRatio(boolean maintainAspectRatio) {
        this.maintainAspectRatio = maintainAspectRatio;
        fireTransformChanged();
    }

    @Override
    public void addScreenTransformListener(ScreenTransformListener listener) {
        listeners.add(listener);
    }

    private void fireTransformChanged() {
        final ScreenTransformEvent event = new ScreenTransformEvent(this);
        for (ScreenTransformListener listener : listeners) {
            listener.transformChanged(event);
        }
    }

    private class Axis implements ScreenTransform {

        private final MutableBoundedInterval range;
        private final boolean flipped;

        Axis(MutableBoundedInterval range, boolean flipped) {
            this.range = range;
            this.flipped = flipped;
        }

        private int size() {
            return flipped ? height : width;
        }

        private double scale() {
            if (maintainAspectRatio) {
                return Math.min(width / xRange.getExtent(), height / yRange.getExtent());
            }
            return size() / range.getExtent();
        }

        /**
         * The room left on each side when the range does not fill the screen.
         */
        private double offset() {
            return (size() - range.getExtent() * scale()) / 2;
        }

        @Override
        public int worldToScreen(double world) {
            return (int) Math.round(worldToScreenPrecise(world));
        }

        @Override
        public double worldToScreenPrecise(double world) {
            final double screen = (world - range.getValue()) * scale() + offset();
            return flipped ? size() - screen : screen;
        }

        @Override
        public double screenToWorld(int screen) {
            final double unflipped = flipped ? size() - screen : screen;
            return (unflipped - offset()) / scale() + range.getValue();
        }
    }
}
