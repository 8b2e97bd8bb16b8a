package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.cyber.R;

/** View references for a tag that is neither team, player nor tournament (activity_other_tag.xml): a collapsing header over the tag's feed. */
public final class ActivityOtherTagBinding implements ViewBinding {
	public final CoordinatorLayout root;
	public final AppBarLayout appBar;
	public final ImageView imgBack;
	public final ImageView imgFavorites;
	public final ImageView imgTitle;
	public final TextView txtDescription;
	public final TextView txtHiddenTitle;
	public final TextView txtTitle;
	/** The full header (tag image, title and description), faded out as the app bar collapses. */
	public final LinearLayout ltHeader;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityOtherTagBinding(
		CoordinatorLayout rootView0,
		AppBarLayout appBar0,
		ImageView imgBack0,
		ImageView imgFavorites0,
		ImageView imgTitle0,
		TextView txtDescription0,
		TextView txtHiddenTitle0,
		TextView txtTitle0
	) {
		this.root = rootView0;
		this.appBar = appBar0;
		this.imgBack = imgBack0;
		this.imgFavorites = imgFavorites0;
		this.imgTitle = imgTitle0;
		this.txtDescription = txtDescription0;
		this.txtHiddenTitle = txtHiddenTitle0;
		this.txtTitle = txtTitle0;
		this.ltHeader = rootView0.findViewById(R.id.ltHeader);
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityOtherTagBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			AppBarLayout appBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.appBar);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ImageView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			ImageView imgTitle0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgTitle);
			if (imgTitle0 == null) { id = R.id.imgTitle; break routine; }
			TextView txtDescription0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDescription);
			if (txtDescription0 == null) { id = R.id.txtDescription; break routine; }
			TextView txtHiddenTitle0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtHiddenTitle);
			if (txtHiddenTitle0 == null) { id = R.id.txtHiddenTitle; break routine; }
			TextView txtTitle0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTitle);
			if (txtTitle0 == null) { id = R.id.txtTitle; break routine; }
			return new ActivityOtherTagBinding(
				(CoordinatorLayout) rootViewArg,
				appBar0,
				imgBack0,
				imgFavorites0,
				imgTitle0,
				txtDescription0,
				txtHiddenTitle0,
				txtTitle0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
