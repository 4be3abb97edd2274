package app.cache.qr

import barcode.BarcodeType
import barcode.QrTemplate
import candy.qr.scan.scanner.create.creator.model.CreateQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase

/** Created codes (table CreateQR). Lists are newest first. */
class CreateQrDao(private val db: CandyDatabase) {
    private val insertAdapter = QrInsertAdapter(this, db, 1)
    private val deleteQuery = TimestampDeleteQuery(db, 1)

    /** Stores a created code; one with the same timestamp is replaced. */
    fun insert(record: CreateQR) = db.runInTransaction(Runnable { insertAdapter.insert(record) })

    /** The [limit] newest created codes. */
    fun getRecentRecords(limit: Int): List<CreateQR> =
        read("SELECT * FROM `CreateQR` ORDER BY `timestamp` DESC LIMIT ?", arrayOf(limit))

    fun loadCreatedQr(): List<CreateQR> = read("SELECT * FROM `CreateQR` ORDER BY `timestamp` DESC", null)

    /** Deletes the created code stored at [timestamp]; returns the number of rows removed. */
    fun deleteByTimestamp(timestamp: Long): Int = deleteQuery.run(db, timestamp)

    private fun read(sql: String, args: Array<Any?>?): List<CreateQR> = db.query(sql, args).use { c ->
        val timestamp = c.getColumnIndexOrThrow("timestamp")
        val result = c.getColumnIndexOrThrow("result")
        val type = c.getColumnIndexOrThrow("type")
        val color = c.getColumnIndexOrThrow("color")
        val template = c.getColumnIndexOrThrow("template")
        List(c.count) {
            c.moveToPosition(it)
            CreateQR(c.getLong(timestamp), if (c.isNull(result)) null else c.getString(result),
                BarcodeType.valueOf(c.getString(type)), c.getInt(color),
                if (c.isNull(template)) null else QrTemplate.valueOf(c.getString(template)))
        }
    }
}
