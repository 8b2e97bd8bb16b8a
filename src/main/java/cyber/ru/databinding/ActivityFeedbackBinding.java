/*
 * Holds the views of the feedback form, all found under one root by bind: three text fields, an
 * attachment list, the email field's input layout and a nested toolbar binding. bind checks each
 * id for null in turn and builds the LayoutToolbarBinding from the toolbar view last, so that
 * binding is created only after every other id was found. The root is cast to LinearLayout, so a
 * layout with a different root type throws ClassCastException.
 */
package cyber.ru.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the feedback form (activity_feedback.xml). */
public final class ActivityFeedbackBinding implements ViewBinding {
	public final LinearLayout root;
	public final AppCompatEditText etEmail;
	public final AppCompatEditText etMessage;
	public final AppCompatEditText etUsername;
	public final RecyclerView rvAttachment;
	public final TextInputLayout tilEmail;
	/**
	 * A LayoutToolbarBinding built from the view with id toolbar, not the view itself; reach the
	 * toolbar's own views through it.
	 */
	public final LayoutToolbarBinding toolbar;
	public ActivityFeedbackBinding(
		LinearLayout rootView0,
		AppCompatEditText etEmail0,
		AppCompatEditText etMessage0,
		AppCompatEditText etUsername0,
		RecyclerView rvAttachment0,
		TextInputLayout tilEmail0,
		LayoutToolbarBinding toolbar0
	) {
		this.root = rootView0;
		this.etEmail = etEmail0;
		this.etMessage = etMessage0;
		this.etUsername = etUsername0;
		this.rvAttachment = rvAttachment0;
		this.tilEmail = tilEmail0;
		this.toolbar = toolbar0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityFeedbackBinding bind(View rootViewArg) {
		// Assigned only just before a break, so it always holds the id that was missing when the
		// throw below runs.
		int id;
		routine: {
			AppCompatEditText etEmail0 = ViewBindings.findChildViewById(rootViewArg, R.id.etEmail);
			if (etEmail0 == null) { id = R.id.etEmail; break routine; }
			AppCompatEditText etMessage0 = ViewBindings.findChildViewById(rootViewArg, R.id.etMessage);
			if (etMessage0 == null) { id = R.id.etMessage; break routine; }
			AppCompatEditText etUsername0 = ViewBindings.findChildViewById(rootViewArg, R.id.etUsername);
			if (etUsername0 == null) { id = R.id.etUsername; break routine; }
			RecyclerView rvAttachment0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvAttachment);
			if (rvAttachment0 == null) { id = R.id.rvAttachment; break routine; }
			TextInputLayout tilEmail0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilEmail);
			if (tilEmail0 == null) { id = R.id.tilEmail; break routine; }
			// Found as a plain View and passed to LayoutToolbarBinding.bind, which may throw on
			// its own for ids missing inside the toolbar.
			View toolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbarView == null) { id = R.id.toolbar; break routine; }
			LayoutToolbarBinding toolbar0 = LayoutToolbarBinding.bind(toolbarView);
			return new ActivityFeedbackBinding(
				(LinearLayout) rootViewArg,
				etEmail0,
				etMessage0,
				etUsername0,
				rvAttachment0,
				tilEmail0,
				toolbar0
			);
		}
		// Reached only through a break, since the block returns when all views exist;
		// getResourceName puts the id's name in the message instead of its number.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
