/*
 * Keeps the indicator dots in step with the pager: on each page change only the dot whose child
 * index equals the new page is selected, and all others are cleared.
 */
package callbacks

import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import candy.qr.scan.scanner.create.creator.domain.template.TemplatingActivity

/**
 * Marks the page indicator's dot of the page shown.
 */
class PageIndicatorCallback(private val activity: TemplatingActivity, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // With fewer dots than pages, a later page leaves every dot unselected.
        activity.binding.indicator.children.forEachIndexed { index, dot -> dot.isSelected = index == position }
    }
}
