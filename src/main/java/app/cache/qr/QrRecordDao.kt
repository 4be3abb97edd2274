package app.cache.qr

import barcode.BarcodeType
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase

/** Scanned codes (table AnalyzeQR). Lists are newest first. */
class QrRecordDao(private val db: CandyDatabase) {
    private val insertAdapter = QrInsertAdapter(this, db, 0)
    private val deleteQuery = TimestampDeleteQuery(db, 0)

    /** Stores a scan; one with the same timestamp is replaced. */
    fun insertBarcode(record: AnalyzeQR) = db.runInTransaction(Runnable { insertAdapter.insert(record) })

    /** The [limit] newest scans. */
    fun getRecentRecords(limit: Int): List<AnalyzeQR> =
        read("SELECT * FROM `AnalyzeQR` ORDER BY `timestamp` DESC LIMIT ?", arrayOf(limit))

    fun loadScannedQr(): List<AnalyzeQR> = read("SELECT * FROM `AnalyzeQR` ORDER BY `timestamp` DESC", null)

    /** Deletes the scan stored at [timestamp]; returns the number of rows removed. */
    fun deleteByTimestamp(timestamp: Long): Int = deleteQuery.run(db, timestamp)

    private fun read(sql: String, args: Array<Any?>?): List<AnalyzeQR> = db.query(sql, args).use { c ->
        val timestamp = c.getColumnIndexOrThrow("timestamp")
        val result = c.getColumnIndexOrThrow("result")
        val type = c.getColumnIndexOrThrow("type")
        List(c.count) {
            c.moveToPosition(it)
            AnalyzeQR(c.getLong(timestamp), if (c.isNull(result)) null else c.getString(result),
                BarcodeType.valueOf(c.getString(type)))
        }
    }
}
