// Stand-in for Umeng analytics: the page collection mode changes nothing here.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { LEGACY_AUTO }

    public static void setPageCollectionMode(PageMode mode) {}
}
