/*
 * Describes and checks the on-disk schema of CandyDatabase for Room's open helper: it creates or
 * drops the two tables, forwards create and open events to the database, and on validation
 * compares each live table with the expected TableInfo built in the companion. The DDL in
 * createAllTables and the companion's column lists must stay in agreement, or every open fails
 * validation.
 */
package dao

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase

/**
 * Schema (version 1) of CandyDatabase: the tables AnalyzeQR and CreateQR as QrInsertAdapter writes
 * them. RoomOpenHelper stores and checks the identity hash that CandyDatabase_Impl passes.
 */
class CandyOpenHelperDelegate(private val database: CandyDatabase) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyzeQR` (`timestamp` INTEGER NOT NULL, `result` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`timestamp`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreateQR` (`timestamp` INTEGER NOT NULL, `result` TEXT, `type` TEXT NOT NULL, `color` INTEGER NOT NULL, `template` TEXT, PRIMARY KEY(`timestamp`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `AnalyzeQR`")
        db.execSQL("DROP TABLE IF EXISTS `CreateQR`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) = database.dispatchCreate(db)

    override fun onOpen(db: SupportSQLiteDatabase) = database.dispatchOpen(db)

    /**
     * Tables are checked in order and the first mismatch ends the check, with a message naming
     * that table and printing both the expected and the found description.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (expected in listOf(analyzeQr, createQr)) {
            val found = TableInfo.read(db, expected.name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false,
                    "${expected.name}.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private companion object {
        /**
         * key is the column's position in the primary key, 1 for timestamp and 0 for every column
         * outside it.
         */
        fun column(name: String, type: String, notNull: Boolean, key: Int = 0) =
            name to TableInfo.Column(name, type, notNull, key, null, TableInfo.CREATED_FROM_ENTITY)

        val analyzeQr = TableInfo("AnalyzeQR", mapOf(
            column("timestamp", "INTEGER", true, 1), column("result", "TEXT", false),
            column("type", "TEXT", true)), emptySet(), emptySet())

        /**
         * CreateQR repeats AnalyzeQR's three columns and adds color and template; no indices or
         * foreign keys are expected, so adding either to the DDL would make validation fail.
         */
        val createQr = TableInfo("CreateQR", mapOf(
            column("timestamp", "INTEGER", true, 1), column("result", "TEXT", false),
            column("type", "TEXT", true), column("color", "INTEGER", true),
            column("template", "TEXT", false)), emptySet(), emptySet())
    }
}
