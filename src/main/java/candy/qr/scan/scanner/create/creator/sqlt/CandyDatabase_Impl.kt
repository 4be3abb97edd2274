/*
 * Supplies the Room database behind CandyDatabase and builds its SQLite open helper through
 * RoomOpenHelper with a CandyOpenHelperDelegate. It creates each DAO lazily, at most once per
 * database instance. It also registers the AnalyzeQR and CreateQR tables for change tracking. Room
 * calls createOpenHelper and createInvalidationTracker while it sets up the database, and the DAO
 * getters may be called from any thread afterwards.
 */
package candy.qr.scan.scanner.create.creator.sqlt

import android.content.Context
import dao.CandyOpenHelperDelegate
import app.cache.qr.CreateQrDao
import app.cache.qr.QrRecordDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import java.util.Collections

class CandyDatabase_Impl : CandyDatabase() {
    companion object {
        const val MARKER = 0
    }

    /**
     * Volatile so that a DAO written inside the synchronized block is seen by threads that read it
     * on the unlocked fast path.
     */
    @Volatile
    @JvmField
    var entryDaoInstance: CreateQrDao? = null

    @Volatile
    @JvmField
    var historyDaoInstance: QrRecordDao? = null

    /**
     * Double-checked locking: an existing DAO is returned without locking. Otherwise the re-check
     * under the lock makes sure that two threads arriving together build only one QrRecordDao and
     * never replace it.
     */
    override val historyDao: QrRecordDao
        get() {
            if (historyDaoInstance != null) {
                return historyDaoInstance as QrRecordDao
            } else {
                synchronized(this) {
                    if (this.historyDaoInstance == null) {
                        this.historyDaoInstance = QrRecordDao(this)
                    }
                    return this.historyDaoInstance as QrRecordDao
                }
            }
        }
    /**
     * Same double-checked pattern as historyDao, yielding one shared CreateQrDao.
     */
    override val entryDao: CreateQrDao
        get() {
            if (entryDaoInstance != null) {
                return entryDaoInstance as CreateQrDao
            } else {
                synchronized(this) {
                    if (this.entryDaoInstance == null) {
                        this.entryDaoInstance = CreateQrDao(this)
                    }
                    return this.entryDaoInstance as CreateQrDao
                }
            }
        }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two hex strings are passed to RoomOpenHelper as they are; keep them unchanged.
        val openHelper: RoomOpenHelper = RoomOpenHelper(
            configuration,
            CandyOpenHelperDelegate(this),
            "3bdfa754e619fc3695c114abff8fd1c3",
            "28e8daf418f08ce4fc1de7580c778dd5"
        )
        val context: Context = configuration.context
        // The final false keeps the database file out of the no-backup directory. The factory
        // taken from the configuration decides which helper implementation is returned.
        val helperConfig: Configuration = Configuration(
            context,
            configuration.name,
            openHelper,
            false
        )
        return configuration.sqliteOpenHelperFactory.create(helperConfig)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // With both maps empty, no shadow tables and no views are mapped, so change notifications
        // cover only the two table names passed last.
        val tableMap: HashMap<String, String> = HashMap(0)
        val viewTableMap: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, tableMap, viewTableMap, "AnalyzeQR", "CreateQR")
    }

    public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
        // Each DAO class maps to an empty list, so neither needs a type converter supplied at
        // build time.
        val converters: HashMap<Class<*>, MutableList<Class<*>>> = HashMap()
        converters.put(QrRecordDao::class.java, Collections.emptyList())
        converters.put(CreateQrDao::class.java, Collections.emptyList())
        return converters
    }

    public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * No auto-migrations exist, so no spec is required and none run.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }
}
