package candy.qr.scan.scanner.create.creator.sqlt

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.qr.CreateQrDao
import app.cache.qr.QrRecordDao
import app.factory.ComponentFactory

/**
 * The app's database of scanned (AnalyzeQR) and created (CreateQR) codes. CandyDatabase_Impl is
 * the implementation Room finds by name; the one instance is built by ComponentFactory(2).
 */
abstract class CandyDatabase : RoomDatabase() {
    abstract val historyDao: QrRecordDao
    abstract val entryDao: CreateQrDao

    // The names callers use for the two DAOs.
    @get:JvmName("qrRecordDaoValue")
    val qrRecordDao: QrRecordDao get() = historyDao
    fun qrRecordDao(): QrRecordDao = historyDao
    fun getQrRecordDao(): QrRecordDao = historyDao
    fun createQrDao(): CreateQrDao = entryDao
    fun getCreateQrDao(): CreateQrDao = entryDao

    /** Empties both tables. */
    override fun clearAllTables() = runInTransaction {
        openHelper.writableDatabase.execSQL("DELETE FROM `AnalyzeQR`")
        openHelper.writableDatabase.execSQL("DELETE FROM `CreateQR`")
    }

    /** Room's generated onCreate, for dao.CandyOpenHelperDelegate (it cannot reach protected members). */
    fun dispatchCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Room's generated onOpen: remember the database, start change tracking, tell the callbacks. */
    fun dispatchOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    companion object {
        @get:JvmName("instance")
        val database: CandyDatabase by lazy { ComponentFactory(2).invoke() as CandyDatabase }

        fun db(): CandyDatabase = database
        fun getDatabase(): CandyDatabase = database
    }

    object DatabaseHolder {
        fun getInstance(): CandyDatabase = database
    }
}
