/* Stand-in for the maker's com.daltevex.utils library: a small working replacement for this project's build. */
package com.daltevex.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrentUtils {

    private ConcurrentUtils() {
    }

    /**
     * Returns a pool of daemon threads named after the name; idle threads above the core size end
     * after a minute.
     */
    public static ExecutorService newFixedThreadPool(final String name, int core, int max) {
        return new ThreadPoolExecutor(core, max, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                final Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}
