/*
 * Gives a live stream row's adapter direct references to its six child views and root, so filling
 * a row needs no further lookups. bind searches under a root the caller has already inflated,
 * since no inflate method is offered here, then casts that root and hands everything to the
 * constructor. getRoot returns the same root, for code that attaches or recycles the row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
	public final ImageView imgTeam;
	public final TextView txtName;
	public final TextView txtNick;
	public ItemActiveStreamBinding(
		ConstraintLayout rootView0,
		ImageView imgFavorites0,
		ImageView imgPlayer0,
		ImageView imgPreview0,
		ImageView imgTeam0,
		TextView txtName0,
		TextView txtNick0
	) {
		this.root = rootView0;
		this.imgFavorites = imgFavorites0;
		this.imgPlayer = imgPlayer0;
		this.imgPreview = imgPreview0;
		this.imgTeam = imgTeam0;
		this.txtName = txtName0;
		this.txtNick = txtNick0;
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
		// The labelled block lets each failed lookup jump straight to the single throw below with
		// id already set; a full pass returns from inside the block, so the throw runs only when a
		// view is missing.
		routine: {
			ImageView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			ImageView imgPlayer0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPlayer);
			if (imgPlayer0 == null) { id = R.id.imgPlayer; break routine; }
			ImageView imgPreview0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPreview);
			if (imgPreview0 == null) { id = R.id.imgPreview; break routine; }
			ImageView imgTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgTeam);
			if (imgTeam0 == null) { id = R.id.imgTeam; break routine; }
			TextView txtName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtName);
			if (txtName0 == null) { id = R.id.txtName; break routine; }
			TextView txtNick0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtNick);
			if (txtNick0 == null) { id = R.id.txtNick; break routine; }
			// The root is cast, not looked up: if the layout's root is not a ConstraintLayout,
			// this throws ClassCastException, and only after all six children were found.
			return new ItemActiveStreamBinding(
				(ConstraintLayout) rootViewArg,
				imgFavorites0,
				imgPlayer0,
				imgPreview0,
				imgTeam0,
				txtName0,
				txtNick0
			);
		}
		// getResourceName turns the int id into its readable resource name for the message; every
		// break sets id first, so it is always assigned here.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
