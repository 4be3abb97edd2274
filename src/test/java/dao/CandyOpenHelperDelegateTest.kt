/*
 * Opens an in-memory database whose creation runs a given block, validates its schema with the
 * delegate, and closes it again. The own tables pass, and a CreateQR table with the same name but
 * fewer columns fails.
 */
package dao

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase_Impl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The schema check accepts the tables the delegate creates and rejects a table of another shape. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CandyOpenHelperDelegateTest {
    /**
     * The delegate is built on a fresh CandyDatabase_Impl for each test instance.
     */
    private val delegate = CandyOpenHelperDelegate(CandyDatabase_Impl())

    /**
     * name(null) makes the database in-memory, so each call starts empty and runs onCreate when
     * writableDatabase first opens it. use then closes the helper.
     */
    private fun validates(create: (SupportSQLiteDatabase) -> Unit): Boolean = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = create(db)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
    ).use { delegate.onValidateSchema(it.writableDatabase).isValid }

    @Test
    fun validatesOwnSchemaAndRejectsAnother() {
        assertTrue(validates(delegate::createAllTables))
        assertFalse(validates {
            delegate.createAllTables(it)
            it.execSQL("DROP TABLE `CreateQR`")
            // The replacement table keeps the name but holds only two columns, so its shape
            // differs from the one the delegate creates.
            it.execSQL("CREATE TABLE `CreateQR` (`timestamp` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`timestamp`))")
        })
    }
}
