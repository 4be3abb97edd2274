// Stand-in for Facebook SDK InternalAppEventsLogger: logs nothing.
package analytics;

import android.content.Context;

public class EventLogger {
    public EventLogger(Context context, String applicationId) {}

    public void logEvent(String accessToken, String eventName) {}
}
