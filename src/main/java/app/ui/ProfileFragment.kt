/*
 * Profile tab screen that swaps the ltAuth child container between an AuthFragment and a
 * UserFragment, depending on whether a serialized user is stored in analytics.user. onViewCreated
 * and onResume read that JSON through readSavedUser and call updateView, which commits one of the
 * two children under the tags that onResume and logScreenView later look up. flipToAuth and
 * logoutAndShowUser do the same swap with card-flip animations on the avatar and opposite
 * rotations of the settings button. onModelsChanged reconciles favorite tag ids kept in default
 * shared preferences with the list it receives.
 */
package app.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.enums.TagType
import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.UserModel
import app.ui.binding.FragmentProfileBinding
import app.presenter.FavoritesPresenter
import app.presenter.ScreenState
import app.presenter.TagSearchPresenter
import app.model.FavoritesModel
import app.model.NewFavoritesModel
import app.views.FavoriteActions
import app.view.ProfileView as ProfileActions
import ru.cyber.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransform
import ui.feedback.ReloadCallbacks
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

class ProfileFragment : BaseFragment(R.layout.fragment_profile),
    ProfileActions, FavoriteActions {
    private var listener: ReloadCallbacks? = null
    private var authFragment: AuthFragment? = null
    /**
     * Created on first access, which is the fetchProfile call in onViewCreated when a user is
     * stored; onDestroyView clears its disposables.
     */
    private val viewModel by lazy {
        ScreenState(
            this@ProfileFragment,
            this@ProfileFragment
        )
    }
    val binding by viewBinding(FragmentProfileBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ReloadCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches a fresh profile only for a stored user; the view is filled right away from the
        // stored JSON, and onUserUpdated refreshes it later.
        if (analytics.user != null) viewModel.fetchProfile()
        binding.fabBack.setOnClickListener { handleBack() }
        // The settings button calls logoutAndShowUser with no user, so the UserFragment gets a
        // null nick.
        binding.fabSettings.setOnClickListener { logoutAndShowUser() }
        updateView(readSavedUser())
    }

    /**
     * Parses the JSON kept in analytics.user; returns null when nothing is stored.
     */
    fun readSavedUser(): UserModel? {
        return if (analytics.user != null) Gson().fromJson(
            analytics.user,
            UserModel::class.java
        ) else null
    }

    override fun onResume() {
        super.onResume()
        val user = readSavedUser()
        // Rebuilds only when the shown child disagrees with the stored login state, e.g. an auth
        // screen while a user is now stored, or a user screen after the user was cleared.
        if (childFragmentManager.findFragmentByTag("auth_fragment") != null && user != null
            || childFragmentManager.findFragmentByTag("user_fragment") != null && user == null) {
            updateView(user)
        }
    }

    /**
     * Flips the avatar and swaps in a fresh AuthFragment; both animator sets start together on the
     * same view.
     */
    fun flipToAuth() {
        val outAnimation = AnimatorInflater.loadAnimator(
            activity,
            R.animator.card_flip_left_out
        ) as AnimatorSet
        val inAnimation = AnimatorInflater.loadAnimator(
            activity,
            R.animator.card_flip_right_in
        ) as AnimatorSet
        outAnimation.setTarget(binding.imgProfile)
        inAnimation.setTarget(binding.imgProfile)
        outAnimation.start()
        inAnimation.start()

        authFragment = AuthFragment()
        val f = childFragmentManager.beginTransaction()
        f.setCustomAnimations(
            R.anim.pop_enter,
            R.anim.pop_exit, 0, 0
        )
        f.replace(
            R.id.ltAuth,
            authFragment!!,
            "auth_fragment"
        )
        // Allowing state loss lets the swap run even after the fragment's state has been saved.
        f.commitAllowingStateLoss()
        binding.fabSettings.hide()
        // Rotates to -135, the reverse of the 135 used in logoutAndShowUser.
        ViewCompat.animate(binding.fabSettings)
            .rotation(-135f)
            .withLayer()
            .setDuration(500)
            .setInterpolator(OvershootInterpolator())
            .start()
        binding.imgProfile.setImageResource(R.drawable.avatar)
    }

    fun updateView(user: UserModel?) {
        // Either branch hides the settings button; the hideFab path leaves it INVISIBLE.
        if (analytics.user != null) hideFab(binding.fabSettings)
        else binding.fabSettings.hide()
        if (user != null) {
            showUserFragment(user)
        } else {
            // The auth screen is committed with plain commit here, which throws if the fragment's
            // state was already saved.
            authFragment = AuthFragment()
            val f = childFragmentManager.beginTransaction()
            f.replace(
                R.id.ltAuth,
                authFragment!!,
                "auth_fragment"
            )
            f.commit()
        }
    }

    override fun onDestroyView() {
        // Drops the ScreenState subscriptions when the view is destroyed, before super runs.
        viewModel.disposables.clear()
        super.onDestroyView()
    }

    /**
     * Forwards the screen-view log to whichever child is shown, looking up the auth tag first.
     */
    override fun logScreenView() {
        if (isAdded) {
            val f = childFragmentManager.findFragmentByTag("auth_fragment")
                ?: childFragmentManager.findFragmentByTag("user_fragment")
            when {
                f is AuthFragment -> f.logScreenView()
                f is UserFragment -> f.logScreenView()
            }
        }
    }

    // Pops the auth fragment's back stack, or closes the screen when there is nothing to pop
    fun handleBack() {
        if (authFragment != null) {
            val bfManager = authFragment?.childFragmentManager
            if (bfManager?.backStackEntryCount!! > 0) {
                // A UserFragment in the auth fragment's own ltAuth container means there is
                // nothing to step back to, so the activity closes.
                if (bfManager.findFragmentById(R.id.ltAuth) is UserFragment) activity?.finish()
                else {
                    bfManager.popBackStack()
                    // popBackStack is queued, so this count still includes the entry being popped;
                    // a count of 1 means the stack will be empty and the back button is hidden.
                    if (bfManager.backStackEntryCount < 2) hideFab(binding.fabBack)
                }
            } else activity?.finish()
        } else activity?.finish()
    }

    /** Back on the main screen while the Profile tab is shown goes back inside the auth screens first. */
    override fun handleBackPressed() = handleBack()

    override fun onLogout() {
        // Clears the stored user first, so readSavedUser returns null and onResume keeps the auth
        // screen.
        analytics.setUser(null)
        val jar = App.instance.cookieJar as PersistentCookieJar
        // Clears saved cookies while holding the jar's own lock.
        synchronized(jar) { jar.clear() }
        flipToAuth()
    }

    fun logoutAndShowUser(user: UserModel? = null) {
        // Sets the logged flag to false before showing the user screen.
        analytics.appPrefs.edit().putBoolean("logged", false).apply()
        // With a user given, loads that user's team tags through a presenter that reports back to
        // this fragment.
        if (user != null) TagSearchPresenter(
            app.rx.ReactiveFactory(10),
            this,
            this,
            TagType.TEAM,
            null,
            null
        ).loadTags(user.id)
        val outAnimation = AnimatorInflater.loadAnimator(
            activity,
            R.animator.card_flip_right_out
        ) as AnimatorSet
        val inAnimation = AnimatorInflater.loadAnimator(
            activity,
            R.animator.card_flip_left_in
        ) as AnimatorSet
        outAnimation.setTarget(binding.imgProfile)
        inAnimation.setTarget(binding.imgProfile)
        outAnimation.start()
        inAnimation.start()

        val f = childFragmentManager.beginTransaction()
        f.setCustomAnimations(
            R.anim.enter,
            R.anim.exit, 0, 0
        )
        val userFragment = UserFragment()
        userFragment.arguments = Bundle().apply { putString("nick", user?.nick) }
        f.replace(R.id.ltAuth, userFragment, "user_fragment")
        f.commit()
        // Dropping the reference makes handleBack close the activity instead of popping auth
        // screens.
        authFragment = null
        ViewCompat.animate(binding.fabSettings)
            .rotation(135f)
            .withLayer()
            .setDuration(500)
            .setInterpolator(OvershootInterpolator())
            .start()
        Glide.with(this).load(user?.avatarUrl).apply(
            RequestOptions.bitmapTransform(
                CircleCropTransform()
            ).placeholder(ContextCompat.getDrawable(activity as FragmentActivity, R.drawable.avatar))
        ).into(binding.imgProfile)
    }

    /**
     * Shows the user screen without animation and loads the round avatar with the default avatar
     * as placeholder; like logoutAndShowUser it clears authFragment.
     */
    fun showUserFragment(user: UserModel) {
        val f = childFragmentManager.beginTransaction()
        val userFragment = UserFragment()
        userFragment.arguments = Bundle().apply { putString("nick", user.nick) }
        f.replace(R.id.ltAuth, userFragment, "user_fragment")
        f.commitAllowingStateLoss()
        authFragment = null
        Glide.with(this).load(user.avatarUrl).apply(
            RequestOptions.bitmapTransform(
                CircleCropTransform()
            ).placeholder(ContextCompat.getDrawable(activity as FragmentActivity, R.drawable.avatar))
        ).into(binding.imgProfile)
    }

    override fun onUserUpdated(model: UserModel) {
        // Ignores updates when no user is stored; otherwise rewrites the stored JSON only if it
        // differs from the model, then refreshes the user screen.
        analytics.user?.run {
            if(Gson().fromJson(this, UserModel::class.java) != model)
                analytics.setUser(Gson().toJson(model))
            showUserFragment(model)
        }
    }

    override fun showModels(models: List<NewFavoritesModel>) {}

    /**
     * Finds saved tag ids missing from the new favorites, sends them as one comma list under add,
     * then replaces the saved sets. E.g. saved teams {1,2} and players {5}, with models holding
     * only team 2: "1,5" is sent, teams becomes {2} and players empty.
     */
    override fun onModelsChanged(models: List<FavoritesModel>) {
        val teamTags = HashSet<String>()
        val personTags = HashSet<String>()
        models.forEach { tag ->
            when (tag.subtype) {
                TagTypesEnum.TEAM -> teamTags.add(tag.tagId.toString())
                TagTypesEnum.PERSON -> personTags.add(tag.tagId.toString())
                else -> {}
            }
        }
        val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val sb = StringBuilder()
        // Copies into new sets because the set returned by getStringSet must not be modified.
        val savedTeams = pref.getStringSet("teams", LinkedHashSet()) ?: emptySet()
        val savedPlayers = pref.getStringSet("players", LinkedHashSet()) ?: emptySet()
        val teamsToUpdate = LinkedHashSet<String>()
        teamsToUpdate.addAll(savedTeams)
        val playersToUpdate = LinkedHashSet<String>()
        playersToUpdate.addAll(savedPlayers)
        teamsToUpdate.removeAll(teamTags)
        if(teamsToUpdate.size > 0) sb.append(joinWithComma(teamsToUpdate))
        playersToUpdate.removeAll(personTags)
        if (playersToUpdate.size > 0) {
            // The comma only separates two non-empty groups, so no leading comma appears.
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(joinWithComma(playersToUpdate))
        }
        if (sb.isNotEmpty()) {
            val map = HashMap<String, String>()
            map["add"] = sb.toString()
            FavoritesPresenter(null, this).sendFavorites(map)
        }
        // Saved even when nothing was sent, so the next call compares against this list.
        pref.edit().putStringSet("teams", teamTags).apply()
        pref.edit().putStringSet("players", personTags).apply()
    }

    override fun showLoading() {}

    override fun onRelease() {}

    override fun onHidden() {}

    override fun onReady() {}

    override fun onDetachView() {}

    companion object {
        /**
         * Joins in the set's insertion order with a comma between items, e.g. {"3","7"} gives
         * "3,7".
         */
        fun joinWithComma(list: LinkedHashSet<String>): String {
            val builder = StringBuilder()
            list.forEach { str ->
                if (builder.isNotEmpty()) builder.append(",")
                builder.append(str)
            }
            return builder.toString()
        }

        // Shows the button again after hideFab
        fun setFabActive(fab: FloatingActionButton) {
            fab.show()
        }

        // Hides the button but keeps its place in the layout
        fun hideFab(fab: FloatingActionButton) {
            fab.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                override fun onHidden(button: FloatingActionButton?) {
                    // Set in the callback so it applies only after the hide animation finishes.
                    fab.visibility = View.INVISIBLE
                }
            })
        }
    }
}
