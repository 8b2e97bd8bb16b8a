/*
 * Holds typed references to the registration form's views. bind looks up ten children by id under
 * the given root, each field from the id of the same name, in a fixed order that stops at the
 * first missing one. It then casts the root to ScrollView and hands all eleven views to the
 * constructor, which only stores them, and getRoot returns that root.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cyber.ru.ui.button.ButtonCircularProgressButton;

import ru.cyber.R;

/** View references for the registration form (fragment_sign_up.xml). */
public final class FragmentSignUpBinding implements ViewBinding {
	/**
	 * Returned by getRoot; it is the same object passed to bind, cast to ScrollView.
	 */
	public final ScrollView root;
	public final ButtonCircularProgressButton btnSignUp;
	public final EditText etConfirmPassword;
	public final EditText etLogin;
	public final EditText etNick;
	public final EditText etPassword;
	public final TextInputLayout tilConfirmPassword;
	public final TextInputLayout tilLogin;
	public final TextInputLayout tilNick;
	public final TextInputLayout tilPassword;
	public final TextView txtTerms;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentSignUpBinding(
		ScrollView rootView0,
		ButtonCircularProgressButton btnSignUp0,
		EditText etConfirmPassword0,
		EditText etLogin0,
		EditText etNick0,
		EditText etPassword0,
		TextInputLayout tilConfirmPassword0,
		TextInputLayout tilLogin0,
		TextInputLayout tilNick0,
		TextInputLayout tilPassword0,
		TextView txtTerms0
	) {
		this.root = rootView0;
		this.btnSignUp = btnSignUp0;
		this.etConfirmPassword = etConfirmPassword0;
		this.etLogin = etLogin0;
		this.etNick = etNick0;
		this.etPassword = etPassword0;
		this.tilConfirmPassword = tilConfirmPassword0;
		this.tilLogin = tilLogin0;
		this.tilNick = tilNick0;
		this.tilPassword = tilPassword0;
		this.txtTerms = txtTerms0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentSignUpBinding bind(View rootViewArg) {
		// Holds the id of the first missing view; every break sets it first, which is what lets
		// the throw below read it.
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			// null here means no view under the root has btnSignUp, which stops bind before any
			// other lookup; a view of another type with this id throws ClassCastException at this
			// assignment.
			ButtonCircularProgressButton btnSignUp0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnSignUp);
			if (btnSignUp0 == null) { id = R.id.btnSignUp; break routine; }
			EditText etConfirmPassword0 = ViewBindings.findChildViewById(rootViewArg, R.id.etConfirmPassword);
			if (etConfirmPassword0 == null) { id = R.id.etConfirmPassword; break routine; }
			EditText etLogin0 = ViewBindings.findChildViewById(rootViewArg, R.id.etLogin);
			if (etLogin0 == null) { id = R.id.etLogin; break routine; }
			EditText etNick0 = ViewBindings.findChildViewById(rootViewArg, R.id.etNick);
			if (etNick0 == null) { id = R.id.etNick; break routine; }
			EditText etPassword0 = ViewBindings.findChildViewById(rootViewArg, R.id.etPassword);
			if (etPassword0 == null) { id = R.id.etPassword; break routine; }
			// The four input layouts are looked up after the four text fields, so when both a
			// field and a layout are missing, the field's id is the one reported.
			TextInputLayout tilConfirmPassword0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilConfirmPassword);
			if (tilConfirmPassword0 == null) { id = R.id.tilConfirmPassword; break routine; }
			TextInputLayout tilLogin0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilLogin);
			if (tilLogin0 == null) { id = R.id.tilLogin; break routine; }
			TextInputLayout tilNick0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilNick);
			if (tilNick0 == null) { id = R.id.tilNick; break routine; }
			TextInputLayout tilPassword0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilPassword);
			if (tilPassword0 == null) { id = R.id.tilPassword; break routine; }
			TextView txtTerms0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTerms);
			if (txtTerms0 == null) { id = R.id.txtTerms; break routine; }
			// A root that is not a ScrollView throws ClassCastException here, only after all ten
			// lookups succeeded.
			return new FragmentSignUpBinding(
				(ScrollView) rootViewArg,
				btnSignUp0,
				etConfirmPassword0,
				etLogin0,
				etNick0,
				etPassword0,
				tilConfirmPassword0,
				tilLogin0,
				tilNick0,
				tilPassword0,
				txtTerms0
			);
		}
		// Resolves the id to its resource name for the message; reached only through a break.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
