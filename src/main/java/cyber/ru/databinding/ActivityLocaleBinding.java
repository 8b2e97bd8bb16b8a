/*
 * Holds the views of the language picker: two radio buttons, their radio group and a nested
 * toolbar binding. bind looks up the buttons and the group by id, checks each for null, then
 * builds the toolbar binding and casts the root to LinearLayout.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the language picker (activity_locale.xml). */
public final class ActivityLocaleBinding implements ViewBinding {
	public final LinearLayout root;
	public final RadioButton rbEnglish;
	/**
	 * Found by its own id under the root, like rbEnglish; the code does not check that either
	 * button sits inside rgLocale.
	 */
	public final RadioButton rbRussia;
	public final RadioGroup rgLocale;
	public final LayoutToolbarBinding toolbar;
	public ActivityLocaleBinding(
		LinearLayout rootView0,
		RadioButton rbEnglish0,
		RadioButton rbRussia0,
		RadioGroup rgLocale0,
		LayoutToolbarBinding toolbar0
	) {
		this.root = rootView0;
		this.rbEnglish = rbEnglish0;
		this.rbRussia = rbRussia0;
		this.rgLocale = rgLocale0;
		this.toolbar = toolbar0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityLocaleBinding bind(View rootViewArg) {
		// Set only just before a break, so the throw below names the first id that was missing.
		int id;
		routine: {
			RadioButton rbEnglish0 = ViewBindings.findChildViewById(rootViewArg, R.id.rbEnglish);
			if (rbEnglish0 == null) { id = R.id.rbEnglish; break routine; }
			RadioButton rbRussia0 = ViewBindings.findChildViewById(rootViewArg, R.id.rbRussia);
			if (rbRussia0 == null) { id = R.id.rbRussia; break routine; }
			RadioGroup rgLocale0 = ViewBindings.findChildViewById(rootViewArg, R.id.rgLocale);
			if (rgLocale0 == null) { id = R.id.rgLocale; break routine; }
			View toolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbarView == null) { id = R.id.toolbar; break routine; }
			// Built only once every earlier id was found; its own bind may throw for ids missing
			// inside the toolbar.
			LayoutToolbarBinding toolbar0 = LayoutToolbarBinding.bind(toolbarView);
			return new ActivityLocaleBinding(
				(LinearLayout) rootViewArg,
				rbEnglish0,
				rbRussia0,
				rgLocale0,
				toolbar0
			);
		}
		// Reached only through a break, since the block returns when all views exist.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
