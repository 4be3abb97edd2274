/*
 * Lists the records returned by the create DAO's loadCreatedQr in a RecyclerView and shows the
 * empty-history label when there are none.
 */
package candy.qr.scan.scanner.create.creator.domain.settings.fragment

import history.HistoryAdapter
import android.view.ViewGroup
import androidx.core.view.isVisible
import candy.qr.scan.scanner.create.creator.domain.base.QuickFragment
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import app.ui.binding.FragmentHistoryBinding
import listeners.ItemClickListener

class CreateHistoryFragment : QuickFragment<FragmentHistoryBinding>() {

    private val adapter by lazy { HistoryAdapter() }

    override fun createBinding(host: ViewGroup?): FragmentHistoryBinding {
        return FragmentHistoryBinding.inflate(layoutInflater, host, false)
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // The query runs synchronously on each setupViews call, so the list only reflects the data
        // as of that call.
        val data = CandyDatabase.getDatabase()
            .getCreateQrDao()
            .loadCreatedQr()
        binding.noHistoryTv.isVisible = data.isEmpty()
        adapter.submitList(data)
    }

    override fun onViewReady() {
        // requireActivity throws if the fragment is not attached when this runs.
        adapter.bindCallback = ItemClickListener(requireActivity())
    }
}
