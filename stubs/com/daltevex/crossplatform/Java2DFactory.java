/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes java.awt colours, and timers that run on one daemon thread.
 */
public class Java2DFactory implements CPFactory<BufferedImage, Font, BufferedImage, Color> {

    private final Timer timerThread = new Timer(Java2DFactory.class.getSimpleName(), true);

    @Override
    public Color createColor(int red, int green, int blue, int alpha) {
        return new Color(red, green, blue, alpha);
    }

    @Override
    public boolean isAssignableFrom(Class type, Class other) {
        return type.isAssignableFrom(other);
    }

    @Override
    public CPTimer createTimer(final int delay) {
        return new CPTimer() {
            private final List<CPTimerListener> listeners = new CopyOnWriteArrayList<CPTimerListener>();
            private TimerTask pending;

            @Override
            public void addTimerListener(CPTimerListener listener) {
                listeners.add(listener);
            }

            @Override
            public synchronized void restart() {
                if (pending != null) {
                    pending.cancel();
                }
                pending = new TimerTask() {
                    @Override
                    public void run() {
                        for (CPTimerListener listener : listeners) {
                            listener.timerTriggered();
                        }
                    }
                };
                timerThread.schedule(pending, delay);
            }
        };
    }
}
