/*
 * Maps an integer id to a freshly built app component, acting as a no-argument function so callers
 * can hold it as a provider. Each invoke evaluates the id's branch anew, so two calls with the
 * same id build two separate objects rather than sharing one. Ids 2 and 10 read
 * AppContext.sApplication, which must be set before they are invoked.
 */
package app.factory

import barcode.creator.adapter.BarcodeTypeAdapter
import barcode.creator.adapter.ColorPickerAdapter
import barcode.creator.adapter.CreatorInputsAdapter
import app.ads.AdManager
import android.content.Context
import androidx.room.Room
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import core.AppContext
import data.CreationRepository
import data.ScanRepository
import database.QrCacheCallback
import history.HistoryAdapter
import barcode.BarcodeType
import model.ColorItem
import barcode.QrTemplate
import app.templates.BarcodeAdapter
import app.templates.TemplateListAdapter
import app.tracking.ActivityLifecycleTracker
import tracking.ComponentRegistry

class ComponentFactory(@JvmField val id: Int) : () -> Any  {
    override fun invoke(): Any {
        // Several ids share a type: 0, 1 and 4 give HistoryAdapter, 7 and 15 give
        // CreatorInputsAdapter, and any other id, such as -1 or 16, falls through to
        // BarcodeTypeAdapter.
        return when(id) {
            0 -> HistoryAdapter()
            1 -> HistoryAdapter()
            2 -> {
                // Opens candy.db with allowMainThreadQueries, which turns off Room's check against
                // querying on the main thread.
                Room
                    .databaseBuilder(AppContext.sApplication, CandyDatabase::class.java, "candy.db")
                    .addCallback(QrCacheCallback(0))
                    .allowMainThreadQueries()
                    .build()
            }
            3 -> AdManager()
            4 -> HistoryAdapter()
            5 -> BarcodeAdapter().also {
                it.submitList(QrTemplate.templates)
            }
            6 -> TemplateListAdapter().also {
                it.selected = BarcodeType.Facebook
                // barcode types grouped in rows of eight
                val barcodeTypes = BarcodeType.entries.chunked(8)
                // The 16 types fill two rows of eight.
                it.submitList(barcodeTypes)
            }
            7 -> CreatorInputsAdapter()
            8 -> ActivityLifecycleTracker()
            9 -> ComponentRegistry()
            10 -> AppContext.sApplication.getSharedPreferences("sharedkv", Context.MODE_PRIVATE)
            // Returns the clock reading at invoke time, not at factory creation.
            11 -> System.currentTimeMillis()
            12 -> ColorPickerAdapter().also {
                // Tapping a color marks its position as selected on this same adapter.
                it.bindCallback = { _, position -> it.selectedAt(position) }
                it.submitList(ColorItem.colors)
            }
            13 -> ScanRepository()
            14 -> CreationRepository()
            15 -> CreatorInputsAdapter()
            else -> BarcodeTypeAdapter()
        }
    }
}
