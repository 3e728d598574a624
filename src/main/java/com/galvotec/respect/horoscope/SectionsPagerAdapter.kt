/*
 * Feeds a view pager with fragments and tab titles, which add stores in pairs. The two lists stay
 * parallel, so one position selects both a page and its title.
 */
package com.galvotec.respect.horoscope

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SectionsPagerAdapter (fm : FragmentManager) : FragmentPagerAdapter(fm) {
    private val tabNames= ArrayList<String>()
    private val fragments= ArrayList<Fragment>()

    fun clear(){
        tabNames.clear()
        fragments.clear()
    }
    fun add( fragment: Fragment,titie:String){
        tabNames.add(titie)
        fragments.add(fragment)
    }

    /**
     * Returns the stored instance rather than building a new one; position must be below getCount.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]

    }
}
