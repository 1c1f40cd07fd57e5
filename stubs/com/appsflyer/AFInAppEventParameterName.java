// Stand-in for the AppsFlyer SDK: event parameter names, with the SDK's values.
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String LEVEL = "af_level";
    public static final String SCORE = "af_score";
    public static final String CURRENCY = "af_currency";
    public static final String PRICE = "af_price";
}
