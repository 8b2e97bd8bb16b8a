package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

/** View references for a video row (item_video_list.xml): the root card, kept also as rootCopy. */
public final class ItemVideoListBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ConstraintLayout rootCopy;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemVideoListBinding(
		ConstraintLayout rootView0,
		ConstraintLayout rootCopy0
	) {
		this.root = rootView0;
		this.rootCopy = rootCopy0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/** The root is the only view; a root of another type throws ClassCastException. */
	public static ItemVideoListBinding bind(View rootViewArg) {
		return new ItemVideoListBinding(
			(ConstraintLayout) rootViewArg,
			(ConstraintLayout) rootViewArg
		);
	}
}
