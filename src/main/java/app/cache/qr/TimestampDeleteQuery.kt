/*
 * Room shared statement that deletes AnalyzeQR rows when queryType is 0, or CreateQR rows for any
 * other value, matching one timestamp.
 */
package app.cache.qr

import androidx.room.SharedSQLiteStatement
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import java.util.concurrent.Callable

internal class TimestampDeleteQuery(
    database: CandyDatabase,
    val queryType: Int
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (queryType) {
        0 -> "DELETE FROM `AnalyzeQR` WHERE `timestamp` = ?"
        else -> "DELETE FROM `CreateQR` WHERE `timestamp` = ?"
    }

    /** Deletes the row stored at [timestamp] in [database]; returns the number of rows removed. */
    fun run(database: CandyDatabase, timestamp: Long): Int {
        // Acquire and release bracket each use so the compiled statement is reused; release sits
        // in finally so the statement is returned even when the update throws.
        val statement = acquire()
        statement.bindLong(1, timestamp)
        return try {
            database.runInTransaction(Callable { statement.executeUpdateDelete() })
        } finally {
            release(statement)
        }
    }
}
