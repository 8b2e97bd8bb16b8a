package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cyber.ru.ui.button.ButtonCircularProgressButton;

import ru.cyber.R;

/** View references for the password reset form (fragment_reset.xml). */
public final class ResetBinding implements ViewBinding {
	public final LinearLayout root;
	public final ButtonCircularProgressButton btnSend;
	public final EditText etEmail;
	public final TextInputLayout tilEmail;
	public final TextView txtReset;
	/** The email field and its layout again, under the names the reset click listener uses. */
	public final TextInputLayout emailLayout;
	public final EditText emailInput;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ResetBinding(
		LinearLayout rootView0,
		ButtonCircularProgressButton btnSend0,
		EditText etEmail0,
		TextInputLayout tilEmail0,
		TextView txtReset0
	) {
		this.root = rootView0;
		this.btnSend = btnSend0;
		this.etEmail = etEmail0;
		this.tilEmail = tilEmail0;
		this.txtReset = txtReset0;
		this.emailLayout = tilEmail0;
		this.emailInput = etEmail0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ResetBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ButtonCircularProgressButton btnSend0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnSend);
			if (btnSend0 == null) { id = R.id.btnSend; break routine; }
			EditText etEmail0 = ViewBindings.findChildViewById(rootViewArg, R.id.etEmail);
			if (etEmail0 == null) { id = R.id.etEmail; break routine; }
			TextInputLayout tilEmail0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilEmail);
			if (tilEmail0 == null) { id = R.id.tilEmail; break routine; }
			TextView txtReset0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtReset);
			if (txtReset0 == null) { id = R.id.txtReset; break routine; }
			return new ResetBinding(
				(LinearLayout) rootViewArg,
				btnSend0,
				etEmail0,
				tilEmail0,
				txtReset0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
