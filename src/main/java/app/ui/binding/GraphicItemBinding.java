package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import ru.cyber.R;

/** View references for the gold and experience chart row of a game (graphic_item.xml): tabs over the line chart. */
public final class GraphicItemBinding implements ViewBinding {
	public final LinearLayout root;
	public final LineChart chGraphic;
	public final TabLayout tlGraphic;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public GraphicItemBinding(
		LinearLayout rootView0,
		LineChart chGraphic0,
		TabLayout tlGraphic0
	) {
		this.root = rootView0;
		this.chGraphic = chGraphic0;
		this.tlGraphic = tlGraphic0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/** The parent only supplies layout params; the returned root is not attached to it. */
	public static GraphicItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return bind(inflater.inflate(R.layout.graphic_item, parent, false));
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static GraphicItemBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			LineChart chGraphic0 = ViewBindings.findChildViewById(rootViewArg, R.id.chGraphic);
			if (chGraphic0 == null) { id = R.id.chGraphic; break routine; }
			TabLayout tlGraphic0 = ViewBindings.findChildViewById(rootViewArg, R.id.tlGraphic);
			if (tlGraphic0 == null) { id = R.id.tlGraphic; break routine; }
			return new GraphicItemBinding(
				(LinearLayout) rootViewArg,
				chGraphic0,
				tlGraphic0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
