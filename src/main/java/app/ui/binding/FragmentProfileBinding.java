package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.cyber.R;

/** View references for the profile tab (fragment_profile.xml): the avatar and the back and settings buttons over the auth or user pane (ltAuth). */
public final class FragmentProfileBinding implements ViewBinding {
	public final FrameLayout root;
	public final FloatingActionButton fabBack;
	public final FloatingActionButton fabSettings;
	public final ImageView imgProfile;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentProfileBinding(
		FrameLayout rootView0,
		FloatingActionButton fabBack0,
		FloatingActionButton fabSettings0,
		ImageView imgProfile0
	) {
		this.root = rootView0;
		this.fabBack = fabBack0;
		this.fabSettings = fabSettings0;
		this.imgProfile = imgProfile0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentProfileBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			FloatingActionButton fabBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabBack);
			if (fabBack0 == null) { id = R.id.fabBack; break routine; }
			FloatingActionButton fabSettings0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabSettings);
			if (fabSettings0 == null) { id = R.id.fabSettings; break routine; }
			ImageView imgProfile0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgProfile);
			if (imgProfile0 == null) { id = R.id.imgProfile; break routine; }
			return new FragmentProfileBinding(
				(FrameLayout) rootViewArg,
				fabBack0,
				fabSettings0,
				imgProfile0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
