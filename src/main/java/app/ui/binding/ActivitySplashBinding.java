package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the splash screen (activity_splash.xml). */
public final class ActivitySplashBinding implements ViewBinding {
	public final FrameLayout root;
	public final TextView tvLogo;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivitySplashBinding(
		FrameLayout rootView0,
		TextView tvLogo0
	) {
		this.root = rootView0;
		this.tvLogo = tvLogo0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivitySplashBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TextView tvLogo0 = ViewBindings.findChildViewById(rootViewArg, R.id.tvLogo);
			if (tvLogo0 == null) { id = R.id.tvLogo; break routine; }
			return new ActivitySplashBinding(
				(FrameLayout) rootViewArg,
				tvLogo0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
