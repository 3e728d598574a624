/*
 * Keeps the show item's page indicator in step with its ViewPager by selecting the position of
 * each newly selected page. Scroll progress and scroll state changes are ignored.
 */
package com.galvotec.respect.general

import androidx.viewpager.widget.ViewPager

class ShowPagerPageChangeListener(
    private val holder: GenericAnyAdapter.ShowItemViewHolder
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(
        position: Int
    ) {
        holder.pagerIndicator.setSelection(position)
    }

    override fun onPageScrollStateChanged(
        state: Int
    ) {
    }
}
