// Stand-in for the AppsFlyer SDK: event names, with the SDK's values.
package com.appsflyer;

public class AFInAppEventType {
    public static final String LEVEL_ACHIEVED = "af_level_achieved";
    public static final String PURCHASE = "af_purchase";
}
