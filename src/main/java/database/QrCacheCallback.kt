package database

import androidx.room.RoomDatabase

/** Callback of the app database (ComponentFactory kind 2); the kind is kept for its callers, nothing to do. */
class QrCacheCallback(@JvmField val kind: Int) : RoomDatabase.Callback()
