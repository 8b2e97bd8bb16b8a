package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

/** View references for the picture shared from a finished or upcoming series (series_share.xml): the root alone, which the series share binder fills. */
public final class SeriesShareBinding implements ViewBinding {
	public final LinearLayout root;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public SeriesShareBinding(
		LinearLayout rootView0
	) {
		this.root = rootView0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static SeriesShareBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.series_share, null, false));
	}
	/** The root is the only view; a root of another type throws ClassCastException. */
	public static SeriesShareBinding bind(View rootViewArg) {
		return new SeriesShareBinding(
			(LinearLayout) rootViewArg
		);
	}
}
