/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform.twod;

import com.daltevex.transform.ScreenTransformListener;

public interface MutableTwoDScreenTransform extends TwoDScreenTransform {

    void setScreenSize(int width, int height);

    /**
     * With the aspect ratio maintained, both axes share one scale and the ranges are centred.
     */
    void setMaintainAspectRatio(boolean maintainAspectRatio);

    void addScreenTransformListener(ScreenTransformListener listener);
}
