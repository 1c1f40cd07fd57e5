// Stand-in for the Flurry SDK: performance metrics flags, with the SDK's values.
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 3;
}
