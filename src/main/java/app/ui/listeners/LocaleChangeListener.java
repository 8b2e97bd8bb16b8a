/*
 * Reacts to the language radio buttons on the locale screen by saving the chosen language code in
 * the default shared preferences and reporting it as an analytics user property. A Boolean holder
 * passed in at construction is flipped on each handled change, and the negation of its old value
 * is passed to the activity's setRecreate.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import cyber.ru.App;
import cyber.ru.activities.LocaleActivity;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Ref;

import ru.cyber.R;

public final class LocaleChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Toggle state; when its element is null the recreate flag is left alone, but the language is
     * still saved and reported.
     */
    public final Ref.ObjectRef<Boolean> selected;

    public LocaleChangeListener(Ref.ObjectRef<Boolean> valueHolder, LocaleActivity localeActivity) {
        this.selected = valueHolder;
        this.activity = localeActivity;
    }

    public final LocaleActivity activity;

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Ref.ObjectRef<Boolean> value = this.selected;
        LocaleActivity this$0 = this.activity;
        if (i == R.id.rbRussia) {
            Boolean bool = (Boolean) value.element;
            // Example: element false leads to setRecreate(true) and element true; the next change
            // calls setRecreate(false), so two changes in a row cancel out.
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                this$0.setRecreate(!booleanValue);
                value.element = Boolean.valueOf(!booleanValue);
            }
            // apply writes asynchronously, so the new value is visible in the in-memory
            // preferences at once but may reach disk later.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this$0).edit();
            edit.putString("Locale.Helper.Selected.Language", "ru");
            edit.apply();
            App.instance.getAnalyticsTracker().setUserProperty(1, "locale", "ru");
            return;
        }
        // Ids other than the two language buttons are ignored, leaving the toggle and the
        // preferences untouched.
        if (i != R.id.rbEnglish) {
            return;
        }
        Boolean bool2 = (Boolean) value.element;
        if (bool2 != null) {
            boolean booleanValue2 = bool2.booleanValue();
            this$0.setRecreate(!booleanValue2);
            value.element = Boolean.valueOf(!booleanValue2);
        }
        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(this$0).edit();
        edit2.putString("Locale.Helper.Selected.Language", "en");
        edit2.apply();
        App.instance.getAnalyticsTracker().setUserProperty(1, "locale", "en");
    }
}
