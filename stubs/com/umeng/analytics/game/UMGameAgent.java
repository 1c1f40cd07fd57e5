// Stand-in for Umeng's game analytics, whose servers can't be reached here: each call is one log
// line under "Umeng", the call's name and its values.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class UMGameAgent {
    public static final String TAG = "Umeng";

    private static void log(String call, Object... values) {
        Log.i(TAG, call + " " + Arrays.toString(values));
    }

    /**
     * Here init only logs and ignores the context, whereas the real UMGameAgent.init starts
     * Umeng's game statistics for that context.
     */
    public static void init(Context context) {
        Log.i(TAG, "game agent started");
    }

    public static void onResume(Context context) {
        log("onResume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause", context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent", eventId);
    }

    public static void onEvent(Context context, String eventId, String value) {
        log("onEvent", eventId, value);
    }

    public static void startLevel(String level) {
        log("startLevel", level);
    }

    public static void finishLevel(String level) {
        log("finishLevel", level);
    }

    public static void failLevel(String level) {
        log("failLevel", level);
    }

    public static void setPlayerLevel(int level) {
        log("setPlayerLevel", level);
    }

    public static void pay(double money, double coin, int source) {
        log("pay", money, coin, source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        log("pay", money, item, number, price, source);
    }

    public static void buy(String item, int number, double price) {
        log("buy", item, number, price);
    }

    public static void use(String item, int number, double price) {
        log("use", item, number, price);
    }

    public static void bonus(double coin, int trigger) {
        log("bonus", coin, trigger);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        log("bonus", item, number, price, trigger);
    }
}
