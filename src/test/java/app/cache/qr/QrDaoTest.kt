/*
 * Checks the scanned-record and created-record DAOs against a real SQLite database. Rows come back
 * ordered newest timestamp first, an insert with a timestamp already present replaces that row,
 * and a delete by timestamp returns how many rows it removed. The DAOs are reached through several
 * CandyDatabase accessors, and all of them are expected to see the same rows.
 */
package app.cache.qr

import android.app.Application
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import barcode.BarcodeType
import barcode.QrTemplate
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.CreateQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's DAOs on the one database that ComponentFactory(2) builds (a real SQLite file). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrDaoTest {
    @Before
    fun setUp() {
        // These tests run without the app's own Application class, so the context that other code
        // reads from AppContext is set here, before any DAO is touched.
        AppContext.sApplication = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun scannedAndCreatedRecordsComeBackNewestFirst() {
        val scans = CandyDatabase.DatabaseHolder.getInstance().qrRecordDao
        scans.insertBarcode(AnalyzeQR(1_000, "hello", BarcodeType.Text))
        scans.insertBarcode(AnalyzeQR(3_000, null, BarcodeType.Likee))
        // The 3_000 row comes first although it was inserted second, and its null result is read
        // back as null.
        assertEquals(listOf(AnalyzeQR(3_000, null, BarcodeType.Likee), AnalyzeQR(1_000, "hello", BarcodeType.Text)),
            CandyDatabase.db().qrRecordDao().loadScannedQr())
        // a second scan adds a row; the same timestamp replaces its row
        scans.insertBarcode(AnalyzeQR(2_000, "https://a.b", BarcodeType.URL))
        // The timestamp 1_000 is already present, so this insert replaces the "hello" row instead
        // of adding a new one.
        scans.insertBarcode(AnalyzeQR(1_000, "again", BarcodeType.SMS))
        // The rows are now 3_000, 2_000 and 1_000, so a limit of 2 keeps only the first two.
        assertEquals(listOf(3_000L, 2_000L), scans.getRecentRecords(2).map { it.timestamp })
        // After dropping the two newest rows, only the replaced 1_000 row is left, and it now
        // holds "again".
        assertEquals(listOf("again"), scans.loadScannedQr().drop(2).map { it.result })

        val created = CandyDatabase.getDatabase().getCreateQrDao()
        created.insert(CreateQR(5_000, "WIFI:S:x;;", BarcodeType.WIFI, Color.RED, QrTemplate.Template18))
        created.insert(CreateQR(7_000, "plain", BarcodeType.Text, Color.BLACK, null))
        assertEquals(listOf(CreateQR(7_000, "plain", BarcodeType.Text, Color.BLACK, null),
            CreateQR(5_000, "WIFI:S:x;;", BarcodeType.WIFI, Color.RED, QrTemplate.Template18)),
            CandyDatabase.database.createQrDao().loadCreatedQr())
        // With a limit of 1, only the newest created row, 7_000, is returned.
        assertEquals(listOf(7_000L), created.getRecentRecords(1).map { it.timestamp })
    }

    @Test
    fun deleteByTimestampRemovesOnlyThatRow() {
        val scans = CandyDatabase.database.getQrRecordDao()
        scans.insertBarcode(AnalyzeQR(10, "a", BarcodeType.Text))
        scans.insertBarcode(AnalyzeQR(20, "b", BarcodeType.Text))
        // The first delete removes one row and returns 1; the second finds no row with that
        // timestamp and returns 0.
        assertEquals(1, scans.deleteByTimestamp(10))
        assertEquals(0, scans.deleteByTimestamp(10))
        // Keeping only timestamps up to 20 leaves out rows that other tests wrote to the same
        // database with larger timestamps.
        assertEquals(listOf("b"), scans.loadScannedQr().filter { it.timestamp <= 20 }.map { it.result })
        val created = CandyDatabase.database.createQrDao()
        // The three-argument form of CreateQR is used here, with no color or template given.
        created.insert(CreateQR(30, "c", BarcodeType.Text))
        assertEquals(1, created.deleteByTimestamp(30))
        assertEquals(emptyList<CreateQR>(), created.loadCreatedQr().filter { it.timestamp == 30L })
    }
}
