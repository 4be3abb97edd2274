// Stand-in for WorkManager's DependencyDao insertion adapter (Room EntityInsertionAdapter); kind picks the merged variant.
package dao

import androidx.room.RoomDatabase

class InsertAdapter(val database: RoomDatabase, val kind: Int)
