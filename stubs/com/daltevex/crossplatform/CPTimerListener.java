/* Stand-in for the maker's com.daltevex.crossplatform library: a small working replacement for this project's build. */
package com.daltevex.crossplatform;

public interface CPTimerListener {

    void timerTriggered();
}
