package cyber.ru.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the full-screen stream player (activity_stream.xml). */
public final class ActivityStreamBinding implements ViewBinding {
	public final FrameLayout root;
	public final ImageView imgClose;
	public final StatusLayout statusLayout;
	public final WebView wvStream;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityStreamBinding(
		FrameLayout rootView0,
		ImageView imgClose0,
		StatusLayout statusLayout0,
		WebView wvStream0
	) {
		this.root = rootView0;
		this.imgClose = imgClose0;
		this.statusLayout = statusLayout0;
		this.wvStream = wvStream0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityStreamBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView imgClose0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgClose);
			if (imgClose0 == null) { id = R.id.imgClose; break routine; }
			StatusLayout statusLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.statusLayout);
			if (statusLayout0 == null) { id = R.id.statusLayout; break routine; }
			WebView wvStream0 = ViewBindings.findChildViewById(rootViewArg, R.id.wvStream);
			if (wvStream0 == null) { id = R.id.wvStream; break routine; }
			return new ActivityStreamBinding(
				(FrameLayout) rootViewArg,
				imgClose0,
				statusLayout0,
				wvStream0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
