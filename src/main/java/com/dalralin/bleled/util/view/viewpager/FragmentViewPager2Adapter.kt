/*
 * Backs a ViewPager2 with a list of fragment objects supplied by the caller. setFragments replaces
 * the list and notifies the pager, the item count follows the list size, and each position returns
 * the stored instance rather than a newly created one.
 */
package com.dalralin.bleled.util.view.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of fragment instances; page i shows fragments[i].
 */
class FragmentViewPager2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds its own copy of the elements, so later changes to the caller's list do not reach the
     * pager.
     */
    private val fragments = ArrayList<Fragment>()

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        // Reports that every item may have changed, because positions are not tracked one by one.
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for a position outside the list, for example position 3
     * when there are 3 fragments.
     */
    fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the same instance every time the pager asks; an index outside 0 until size
     * throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
