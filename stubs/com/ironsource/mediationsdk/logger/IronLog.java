// Stand-in for ironSource SDK's com.ironsource.mediationsdk.logger.IronLog.
package com.ironsource.mediationsdk.logger;

public class IronLog {
    public void verbose(String message) {}
}
