/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

/**
 * A timer that calls its listeners once, its delay after the last restart.
 */
public interface CPTimer {

    void addTimerListener(CPTimerListener listener);

    /**
     * Starts the delay again, postponing a call that is still pending.
     */
    void restart();
}
