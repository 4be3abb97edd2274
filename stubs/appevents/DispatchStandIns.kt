// Stand-in for Facebook's AppEventsLoggerUtility.getJSONObjectForGraphAPICall and its activity types.
package appevents

import android.content.Context
import org.json.JSONObject

enum class EventType { MOBILE_INSTALL_EVENT }

object EventRequestBuilder {
    fun build(type: EventType, identifiers: Any?, anonymousId: String?, limitEventUsage: Boolean, context: Context): JSONObject =
        JSONObject().put("event", type.name)
}
