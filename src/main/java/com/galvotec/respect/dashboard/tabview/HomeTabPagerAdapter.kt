/*
 * Supplies a pager's pages from an in-memory list of fragments. getItem and getCount read that
 * list, and each add method appends to it, then calls notifyDataSetChanged so the pager refreshes.
 */
package com.galvotec.respect.dashboard.tabview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeTabPagerAdapter(fm : FragmentManager) : FragmentStatePagerAdapter(fm){

    private var currentFragments : ArrayList<Fragment> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        // A position outside 0 until getCount throws IndexOutOfBoundsException.
        return currentFragments[position]
    }

    override fun getCount(): Int {
        return currentFragments.size
    }


    /**
     * Fragments are only appended, never removed or reordered, so each keeps its position once
     * added.
     */
    fun addAllFragment(fragents: List<Fragment>) {
        currentFragments.addAll(fragents)
        notifyDataSetChanged()
    }

    fun addSingleFragment(fragment: Fragment) {
        currentFragments.add(fragment)
        notifyDataSetChanged()
    }
}
