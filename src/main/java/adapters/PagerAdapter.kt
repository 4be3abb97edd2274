/*
 * Backs a ViewPager2 with a fragment list that setData replaces wholesale before refreshing every
 * page.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One pager page per fragment given to setData, in that order.
 */
class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()

    fun setData(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragments.size

    /**
     * Hands back the stored instance itself, so a position beyond setData's list throws.
     */
    override fun createFragment(position: Int) = fragments[position]
}
