/*
 * Pager adapter over fragments kept in insertion order, with each page returned by its position.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.ui.BaseFragment

/**
 * A null fm throws NullPointerException here.
 */
class TabPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    fun addFragment(fragment: BaseFragment) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun getCount(): Int {
        return fragments.size
    }
    /**
     * Titles match fragments by index only when every fragment came through addFragmentWithTitle,
     * because addFragment adds no title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    fun addFragmentWithTitle(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

}
