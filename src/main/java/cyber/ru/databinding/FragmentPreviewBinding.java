package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the full-screen picture (fragment_preview.xml). */
public final class FragmentPreviewBinding implements ViewBinding {
	public final FrameLayout root;
	public final ImageView imgClose;
	public final ImageView imgPicture;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentPreviewBinding(
		FrameLayout rootView0,
		ImageView imgClose0,
		ImageView imgPicture0
	) {
		this.root = rootView0;
		this.imgClose = imgClose0;
		this.imgPicture = imgPicture0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentPreviewBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView imgClose0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgClose);
			if (imgClose0 == null) { id = R.id.imgClose; break routine; }
			ImageView imgPicture0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPicture);
			if (imgPicture0 == null) { id = R.id.imgPicture; break routine; }
			return new FragmentPreviewBinding(
				(FrameLayout) rootViewArg,
				imgClose0,
				imgPicture0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
