/* Stand-in for the maker's com.daltevex.transform library: a small working replacement for this project's build. */
package com.daltevex.transform;

import com.daltevex.interval.MutableBoundedInterval;

/**
 * Holds the two ranges of a transform whose aspect ratio is maintained; null ranges release them.
 */
public class RangesScreenTransformCoordinator {

    private MutableBoundedInterval xRange;
    private MutableBoundedInterval yRange;

    public RangesScreenTransformCoordinator(MutableBoundedInterval xRange, MutableBoundedInterval yRange) {
        setRanges(xRange, yRange);
    }

    public void setRanges(MutableBoundedInterval xRange, MutableBoundedInterval yRange) {
        this.xRange = xRange;
        this.yRange = yRange;
    }
}
