package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a live stream row (item_active_stream.xml). */
public final class ItemActiveStreamBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageView imgFavorites;
	public final ImageView imgPlayer;
	public final ImageView imgPreview;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemActiveStreamBinding(
		ConstraintLayout rootView0,
		ImageView imgFavorites0,
		ImageView imgPlayer0,
		ImageView imgPreview0
	) {
		this.root = rootView0;
		this.imgFavorites = imgFavorites0;
		this.imgPlayer = imgPlayer0;
		this.imgPreview = imgPreview0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemActiveStreamBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			ImageView imgPlayer0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPlayer);
			if (imgPlayer0 == null) { id = R.id.imgPlayer; break routine; }
			ImageView imgPreview0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPreview);
			if (imgPreview0 == null) { id = R.id.imgPreview; break routine; }
			return new ItemActiveStreamBinding(
				(ConstraintLayout) rootViewArg,
				imgFavorites0,
				imgPlayer0,
				imgPreview0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
