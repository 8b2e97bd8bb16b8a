/*
 * Shows the settings screen that lists apps: a themed activity with its own day and night styles
 * and a route-based id. Its toolbar gets a title and a back arrow that triggers back navigation.
 * An AppListFragment is placed in the container, and the screen is tracked each time the activity
 * resumes.
 */
package cyber.ru.applist

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.analytics.Route
import app.blocks.AppListFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.activities.ThemedActivity
import cyber.ru.databinding.ActivityAppListBinding
import ru.cyber.R

class AppListActivity : ThemedActivity(R.layout.activity_app_list) {

    override fun getDayTheme(): Int = R.style.SettingsTheme
    override fun getNightTheme(): Int = R.style.SettingsTheme_Night

    override fun getId(): String {
        return Route.SETTINGS_APPS.value
    }

    private val binding by viewBinding(ActivityAppListBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.toolbar.secondaryView as Toolbar).setTitle(getString(R.string.apps))
        (binding.toolbar.secondaryView as Toolbar).navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white)
        (binding.toolbar.secondaryView as Toolbar).setNavigationOnClickListener { onBackPressed() }
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, AppListFragment(), null)
            transaction.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        trackScreen()
    }
}
