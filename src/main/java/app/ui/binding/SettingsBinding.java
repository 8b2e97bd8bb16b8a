/*
 * Holds the settings screen's views once bind has found them under a given root. bind looks up
 * thirteen ids in a fixed order, keeps eleven of them plus the root in final fields, and throws on
 * the first one missing, so a built SettingsBinding has no null field. Nothing is looked up again
 * afterwards; callers read the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the settings list (fragment_settings.xml). scMatchCenter and txtLanguage must exist, though no field keeps them. */
public final class SettingsBinding implements ViewBinding {
	/**
	 * The same view that bind was given, cast to LinearLayout; getRoot returns it, so the layout's
	 * root must be a LinearLayout or bind fails with a ClassCastException.
	 */
	public final LinearLayout root;
	public final LinearLayout ltLogout;
	public final SwitchCompat scNight;
	public final SwitchCompat scSpoilers;
	public final TextView txtAppName;
	public final AppCompatTextView txtApps;
	public final AppCompatTextView txtFeedback;
	public final AppCompatTextView txtInvite;
	public final AppCompatTextView txtLogout;
	public final AppCompatTextView txtNotification;
	public final AppCompatTextView txtRate;
	public final TextView txtVersion;
	/**
	 * Stores the views as given, with no null checks; bind calls it only after every lookup has
	 * succeeded.
	 */
	public SettingsBinding(
		LinearLayout rootView0,
		LinearLayout ltLogout0,
		SwitchCompat scNight0,
		SwitchCompat scSpoilers0,
		TextView txtAppName0,
		AppCompatTextView txtApps0,
		AppCompatTextView txtFeedback0,
		AppCompatTextView txtInvite0,
		AppCompatTextView txtLogout0,
		AppCompatTextView txtNotification0,
		AppCompatTextView txtRate0,
		TextView txtVersion0
	) {
		this.root = rootView0;
		this.ltLogout = ltLogout0;
		this.scNight = scNight0;
		this.scSpoilers = scSpoilers0;
		this.txtAppName = txtAppName0;
		this.txtApps = txtApps0;
		this.txtFeedback = txtFeedback0;
		this.txtInvite = txtInvite0;
		this.txtLogout = txtLogout0;
		this.txtNotification = txtNotification0;
		this.txtRate = txtRate0;
		this.txtVersion = txtVersion0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static SettingsBinding bind(View rootViewArg) {
		// Set just before each break to the id whose lookup returned null; only the throw after
		// the block reads it.
		int id;
		// Any failed check breaks out of this labelled block to the throw below; only the path
		// through every check reaches the return.
		routine: {
			LinearLayout ltLogout0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltLogout);
			if (ltLogout0 == null) { id = R.id.ltLogout; break routine; }
			// Required to exist, though no field keeps it.
			SwitchCompat scMatchCenter = ViewBindings.findChildViewById(rootViewArg, R.id.scMatchCenter);
			// A missing scMatchCenter stops binding just as a kept view would, even though the
			// found view is then dropped.
			if (scMatchCenter == null) { id = R.id.scMatchCenter; break routine; }
			SwitchCompat scNight0 = ViewBindings.findChildViewById(rootViewArg, R.id.scNight);
			if (scNight0 == null) { id = R.id.scNight; break routine; }
			SwitchCompat scSpoilers0 = ViewBindings.findChildViewById(rootViewArg, R.id.scSpoilers);
			if (scSpoilers0 == null) { id = R.id.scSpoilers; break routine; }
			TextView txtAppName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtAppName);
			if (txtAppName0 == null) { id = R.id.txtAppName; break routine; }
			AppCompatTextView txtApps0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtApps);
			if (txtApps0 == null) { id = R.id.txtApps; break routine; }
			AppCompatTextView txtFeedback0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtFeedback);
			if (txtFeedback0 == null) { id = R.id.txtFeedback; break routine; }
			AppCompatTextView txtInvite0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtInvite);
			if (txtInvite0 == null) { id = R.id.txtInvite; break routine; }
			// Required to exist, though no field keeps it.
			AppCompatTextView txtLanguage = ViewBindings.findChildViewById(rootViewArg, R.id.txtLanguage);
			if (txtLanguage == null) { id = R.id.txtLanguage; break routine; }
			AppCompatTextView txtLogout0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtLogout);
			if (txtLogout0 == null) { id = R.id.txtLogout; break routine; }
			AppCompatTextView txtNotification0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtNotification);
			if (txtNotification0 == null) { id = R.id.txtNotification; break routine; }
			AppCompatTextView txtRate0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtRate);
			if (txtRate0 == null) { id = R.id.txtRate; break routine; }
			TextView txtVersion0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtVersion);
			if (txtVersion0 == null) { id = R.id.txtVersion; break routine; }
			// Both dropped views are left out here, so the arguments line up with the
			// constructor's eleven view parameters after the root.
			return new SettingsBinding(
				(LinearLayout) rootViewArg,
				ltLogout0,
				scNight0,
				scSpoilers0,
				txtAppName0,
				txtApps0,
				txtFeedback0,
				txtInvite0,
				txtLogout0,
				txtNotification0,
				txtRate0,
				txtVersion0
			);
		}
		// getResourceName gives the missing id's full package:type/entry name, so a layout without
		// ltLogout fails with a message ending in id/ltLogout.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
