package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for one answer of a poll (item_poll_vote_list.xml): the whole row is voteOutside, the filled share behind the title is voteInside. */
public final class PollVoteItemBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView tagImage;
	public final LinearLayout voteInside;
	public final LinearLayout voteOutside;
	public final TextView percentText;
	public final TextView titleText;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public PollVoteItemBinding(
		LinearLayout rootView0,
		ImageView tagImage0,
		LinearLayout voteInside0,
		LinearLayout voteOutside0,
		TextView percentText0,
		TextView titleText0
	) {
		this.root = rootView0;
		this.tagImage = tagImage0;
		this.voteInside = voteInside0;
		this.voteOutside = voteOutside0;
		this.percentText = percentText0;
		this.titleText = titleText0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static PollVoteItemBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView tagImage0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgTag);
			if (tagImage0 == null) { id = R.id.imgTag; break routine; }
			LinearLayout voteInside0 = ViewBindings.findChildViewById(rootViewArg, R.id.llVoteInSide);
			if (voteInside0 == null) { id = R.id.llVoteInSide; break routine; }
			TextView percentText0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtPercent);
			if (percentText0 == null) { id = R.id.txtPercent; break routine; }
			TextView titleText0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTitle);
			if (titleText0 == null) { id = R.id.txtTitle; break routine; }
			return new PollVoteItemBinding(
				(LinearLayout) rootViewArg,
				tagImage0,
				voteInside0,
				(LinearLayout) rootViewArg,
				percentText0,
				titleText0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
