package app.cache.qr

import app.db.SharedStatement
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase

internal class TimestampDeleteQuery(
    database: CandyDatabase,
    val queryType: Int
) : SharedStatement(database, 0) {

    /**
     * A queryType of 0 targets AnalyzeQR; every other value targets CreateQR.
     */
    override fun sql(): String = when (queryType) {
        0 -> "DELETE FROM `AnalyzeQR` WHERE `timestamp` = ?"
        else -> "DELETE FROM `CreateQR` WHERE `timestamp` = ?"
    }
}
