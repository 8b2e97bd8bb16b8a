/*
 * Base class for the app's screens: picks the day or night style from App.instance.nightMode,
 * wraps the context for ViewPump and sets the recents title, icon and color. It also offers
 * fragment helpers for its containers and screen logging keyed by getId(). The theme must be set
 * before super.onCreate so that the inflated layout uses it.
 */
package cyber.ru.activities

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import cyber.ru.App
import app.base.BaseFragment
import ru.cyber.R

abstract class ThemedActivity(@LayoutRes contentLayoutId: Int) : BaseActivity(contentLayoutId) {
    private var nightTheme: Int = R.style.AppCompatAppTheme_Night
    private var dayTheme: Int = R.style.AppCompatAppTheme

    /**
     * Adds into ltContainer on top of what is there; the back stack entry lets Back remove it.
     */
    fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().add(R.id.ltContainer, fragment)
                .addToBackStack(null).commit()
    }

    fun showRootFragment(fragment: BaseFragment) {
        // Fades in and out on enter and exit, while the zeros mean no animation when the entry is
        // popped.
        supportFragmentManager.beginTransaction().setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                0,
                0
        ).add(R.id.rootContainer, fragment).addToBackStack(null).commit()
    }

    /**
     * Plain add with no back stack entry, so Back does not undo it.
     */
    fun replaceFragment(container: Int, fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().add(container, fragment).commit()
    }

    open fun getDayTheme(): Int {
        return dayTheme
    }

    open fun getNightTheme(): Int {
        return nightTheme
    }

    open fun showInnerError() {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Logs the screen under getId(), which is "" unless a subclass overrides it.
     */
    open fun trackScreen() {
        App.instance.analyticsTracker.logScreen(this, getId())
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val instance = App.instance
        if (instance.nightMode) {
            setTheme(getNightTheme())
        } else {
            setTheme(getDayTheme())
        }
        super.onCreate(savedInstanceState)


        // From API 28 TaskDescription accepts an icon resource id; older versions need a decoded
        // Bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setTaskDescription(ActivityManager.TaskDescription(
                    getString(R.string.app_name),
                    R.mipmap.ic_launcher,
                    ContextCompat.getColor(this, R.color.colorPrimaryDark)
            ))
        } else {
            val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            setTaskDescription(
                    ActivityManager.TaskDescription(
                            getString(R.string.app_name),
                            icon,
                            ContextCompat.getColor(this, R.color.colorPrimaryDark)
                    )
            )
            icon?.recycle()
        }
    }

    companion object {
        /**
         * Runs once when the class is first initialized, so every subclass can load vector
         * drawables from resources through AppCompat.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    open fun getId(): String = ""
}
