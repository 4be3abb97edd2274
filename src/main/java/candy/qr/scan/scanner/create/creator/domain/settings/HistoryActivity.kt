/*
 * Shows two history lists as pages of a ViewPager2, with a row of indicator views kept in step
 * with the pager. Each indicator child's index maps to a page position: tapping child i moves to
 * page i, and each page change marks only the child at that index as selected.
 */
package candy.qr.scan.scanner.create.creator.domain.settings

import adapters.PagerAdapter
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import candy.qr.scan.scanner.create.creator.domain.settings.fragment.CreateHistoryFragment
import candy.qr.scan.scanner.create.creator.domain.settings.fragment.ScanHistoryFragment
import app.ui.binding.PagerBinding

class HistoryActivity : QuickActivity<PagerBinding>(){

    private val adapter by lazy { PagerAdapter(this) }

    override fun createBinding(): PagerBinding {
        return PagerBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        binding.pager.adapter = adapter
        // The list order sets the page positions: scan history is page 0 and created history is
        // page 1.
        val fragments = listOf(ScanHistoryFragment(), CreateHistoryFragment())
        adapter.setData(fragments)
    }

    override fun onViewReady() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Highlight the indicator tab of the current page
                binding.indicator.children.forEachIndexed { index, view ->
                    view.isSelected = index == position
                }
            }
        })
        binding.indicator.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                // A change of currentItem fires onPageSelected, which then updates the indicator
                // selection.
                binding.pager.currentItem = index
            }
        }
    }
}
