package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import ru.cyber.R;

/** View references for the banner ad row of a game (item_match_ad.xml). */
public final class ItemMatchAdBinding implements ViewBinding {
	public final FrameLayout root;
	public final BannerAdView adBanner;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemMatchAdBinding(
		FrameLayout rootView0,
		BannerAdView adBanner0
	) {
		this.root = rootView0;
		this.adBanner = adBanner0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemMatchAdBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			BannerAdView adBanner0 = ViewBindings.findChildViewById(rootViewArg, R.id.adBanner);
			if (adBanner0 == null) { id = R.id.adBanner; break routine; }
			return new ItemMatchAdBinding(
				(FrameLayout) rootViewArg,
				adBanner0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
