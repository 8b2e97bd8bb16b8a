/*
 * Hosts five pages in a ViewPager that is kept in step with a bottom navigation bar, and forwards
 * the LoginView callbacks to the profile page. The tabs adapter is built once per fragment
 * instance, and its fixed page order (0 to 4) is shared by the tab mappings, the menu order and
 * the profile lookup at index 4. Tapping a tab sets the pager page. Changing the page logs a
 * screen view and checks the matching menu item. The start tab comes from the "position" argument,
 * read in onCreate before the view exists.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.Route
import app.calendar3.TournamentListFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import cyber.ru.databinding.FragmentMainBinding
import cyber.ru.model.UserModel
import favorites.FavoritesFragment
import ru.cyber.R
import ui.feedback.LoginView
import app.ui.EmailFragment as ResetPasswordFragment

class MainFragment : BaseFragment(R.layout.fragment_main), LoginView {

    /**
     * Page index to open when the view is built; 0 when the arguments are missing or lack the key.
     */
    var tabPosition = 0

    /**
     * Clearing the handler when the view goes away drops a pending delayed log from onResume,
     * which would otherwise read binding.pager after the view is gone.
     */
    private val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind, onViewDestroyed = {
        handler.removeCallbacksAndMessages(null)
    })

    /**
     * The profile page serves as the target of the LoginView callbacks, so those callbacks act on
     * the page that is shown.
     */
    private val profilePresenter get() = pagerAdapter.getItem(4) as ProfileFragment

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the same page instances survive view recreation; the order of addTab calls defines
     * the page indexes.
     */
    private val pagerAdapter by lazy {
        TabsAdapter(childFragmentManager).apply {
            addTab(R.drawable.ic_calendar_selector, TournamentListFragment())
            addTab(R.drawable.ic_news_selector, FeedListFragment())
            addTab(R.drawable.ic_stream_selector, StreamListFragment())
            addTab(R.drawable.ic_fire_selector, FavoritesFragment())
            addTab(R.drawable.ic_profile_selector, ProfileFragment())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = pagerAdapter
        // With five pages, a limit of 4 keeps every page alive next to the shown one.
        binding.pager.offscreenPageLimit = 4

        binding.pager.currentItem = tabPosition

        // Positions outside 0–4 fall back to the first tab; for example, position 3 checks
        // tab_favorite_list.
        binding.bottomBar.selectedItemId = when(tabPosition) {
            0 -> R.id.tab_match_list
            1 -> R.id.tab_feed_list
            2 -> R.id.tab_stream_list
            3 -> R.id.tab_favorite_list
            4 -> R.id.tab_profile
            else -> R.id.tab_match_list
        }

        // Switches the pager to the page of the selected bottom tab
        binding.bottomBar.setOnNavigationItemSelectedListener { item ->
            binding.pager.currentItem = when (item.itemId) {
                R.id.tab_feed_list -> 1
                R.id.tab_stream_list -> 2
                R.id.tab_favorite_list -> 3
                R.id.tab_profile -> 4
                else -> 0
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                logScreenView()
                // A page chosen from code (the streams' "go to favourites" button) marks its tab
                // too; the menu holds the tabs in page order.
                binding.bottomBar.menu.getItem(position).isChecked = true
            }
        })
    }

    override fun screenId(): String {
        return binding?.pager?.let {
            (pagerAdapter.getItem(it.currentItem) as BaseFragment).screenId()
        } ?: ""
    }

    override fun logScreenView() {
        (pagerAdapter.getItem(binding.pager.currentItem) as BaseFragment).logScreenView()
    }

    override fun getEmail()=Route.PROFILE.value

    @JvmName("currentBinding")
    fun getBinding(): FragmentMainBinding = binding

    /** The page shown, which handles Back. */
    fun getCurrentFragment(): BaseFragment = pagerAdapter.getItem(binding.pager.currentItem) as BaseFragment

    /**
     * The lambda's receiver is the profile page, so binding and childFragmentManager are the
     * profile's. If it holds no AuthFragment, the safe calls skip the transaction.
     */
    override fun showError(error: String) {
        profilePresenter.apply {
            binding.fabBack.show()

            childFragmentManager.fragments.filterIsInstance<AuthFragment>().firstOrNull()?.childFragmentManager?.beginTransaction()?.apply {
                setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit)
                val resetPasswordFragment = ResetPasswordFragment()
                resetPasswordFragment.arguments = Bundle().apply {
                    putString("email", error)
                }
                // Replaces the content of ltAction inside the AuthFragment, and addToBackStack
                // lets Back return to the previous content.
                replace(R.id.ltAction, resetPasswordFragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    override fun hideLoading() {
        profilePresenter.binding.fabBack.show()
    }

    override fun showLoading() {
        profilePresenter.flipToAuth()
    }

    override fun onBack() {
        profilePresenter.binding.fabBack.show()
    }

    /** The logout row of the profile's settings: the profile page forgets the user. */
    fun onLogout() {
        profilePresenter.onLogout()
    }

    /**
     * Runs on the profile page: it marks fabBack, shows the user, then marks fabSettings.
     */
    override fun onUserLoaded(user: UserModel) {
        profilePresenter.apply {
            ProfileFragment.setFabActive(binding.fabBack)
            logoutAndShowUser(user)
            ProfileFragment.setFabActive(binding.fabSettings)
        }
    }

    override fun onUserUpdated(user: UserModel) {
        profilePresenter.apply {
            ProfileFragment.setFabActive(binding.fabBack)
            // Unlike onUserLoaded, also passes the user to analytics as Gson-serialized JSON
            // before showing it.
            analytics.setUser(Gson().toJson(user))
            logoutAndShowUser(user)
            ProfileFragment.setFabActive(binding.fabSettings)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 for a missing key, so such arguments open the first tab.
            tabPosition = it.getInt("position")
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the shown page 150 ms after resume, unless currentItem equals the pager's child
        // count minus one.
        if(binding.pager.currentItem!=binding.pager.childCount-1) {
            handler.postDelayed({
                logScreenView()
            }, 150L)
        }
    }

    /**
     * Keeps pages and icons in parallel lists in the order they were added, and returns the stored
     * instances instead of creating new ones.
     */
    class TabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val fragments = ArrayList<Fragment>()
        private val tabIcons = ArrayList<Int>()

        /**
         * Returns the same instance each time, which the casts in MainFragment rely on; an index
         * outside the added pages throws.
         */
        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        fun addTab(drawable: Int, fragment: BaseFragment) {
            fragments.add(fragment)
            tabIcons.add(drawable)
        }

        /** A page restored with the screen is the one shown, so it takes the place of the one built for it. */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

        /**
         * Pages carry no titles; the bottom bar labels the tabs.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }

        /**
         * Empty, so the base adapter's handling of pages that leave the pager does not run.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        }
    }
}
