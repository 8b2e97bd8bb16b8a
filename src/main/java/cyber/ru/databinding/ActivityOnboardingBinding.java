package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cyber.ru.ui.widget.PagerIndicator;

import ru.cyber.R;

/** View references for the onboarding tour (activity_onboarding.xml): the slides, their dots and the skip and next labels. */
public final class ActivityOnboardingBinding implements ViewBinding {
	public final FrameLayout root;
	public final PagerIndicator indicator;
	public final ViewPager pager;
	public final TextSwitcher tsNext;
	public final TextView txtBack;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityOnboardingBinding(
		FrameLayout rootView0,
		PagerIndicator indicator0,
		ViewPager pager0,
		TextSwitcher tsNext0,
		TextView txtBack0
	) {
		this.root = rootView0;
		this.indicator = indicator0;
		this.pager = pager0;
		this.tsNext = tsNext0;
		this.txtBack = txtBack0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityOnboardingBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			PagerIndicator indicator0 = ViewBindings.findChildViewById(rootViewArg, R.id.indicator);
			if (indicator0 == null) { id = R.id.indicator; break routine; }
			ViewPager pager0 = ViewBindings.findChildViewById(rootViewArg, R.id.pager);
			if (pager0 == null) { id = R.id.pager; break routine; }
			TextSwitcher tsNext0 = ViewBindings.findChildViewById(rootViewArg, R.id.tsNext);
			if (tsNext0 == null) { id = R.id.tsNext; break routine; }
			TextView txtBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtBack);
			if (txtBack0 == null) { id = R.id.txtBack; break routine; }
			return new ActivityOnboardingBinding(
				(FrameLayout) rootViewArg,
				indicator0,
				pager0,
				tsNext0,
				txtBack0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
