// Stand-in for Vungle's FilePreferences; writing does nothing.
package com.vungle.ads.internal.persistence

class FilePreferences { companion object { fun ZsZAs(preferences: FilePreferences, values: HashMap<String, Any>) {} } }
