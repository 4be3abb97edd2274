// Stand-in for ironSource SDK's com.ironsource.sdk.utils.Logger.
package com.ironsource.sdk.utils;

public class Logger {
    public static void i(String tag, String message) {}
}
