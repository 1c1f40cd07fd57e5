// Stand-in for the Flurry SDK, whose servers can't be reached here: the session start is one log
// line under "Flurry"; the options change nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static final String TAG = "Flurry";

    public static class Builder {
        public Builder withDataSaleOptOut(boolean isOptOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureExceptions) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean includeBackgroundSessions) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withPerformanceMetrics(int performanceMetrics) {
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.i(TAG, "session started apiKey=" + apiKey);
        }
    }
}
