/*
 * Binds the email sign-in form. bind finds eight child views under an inflated ScrollView root and
 * builds a binding with twelve fields, three pairs of which are aliases. The email field
 * (R.id.etEmail) fills both emailInput and etEmail, the password field (R.id.etPassword) fills
 * both etPassword and passwordInput, and the email wrapper (R.id.tilEmail) fills both emailLayout
 * and tilEmail. Either name of a pair reaches the same view, so an error set on emailLayout shows
 * on tilEmail.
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

/** View references for the email sign-in form (fragment_sign_in.xml). FormClickListener names the email and password fields emailInput, emailLayout and passwordInput. */
public final class FragmentSignInBinding implements ViewBinding {
	public final ScrollView root;
	public final ButtonCircularProgressButton btnLogin;
	public final EditText emailInput;
	public final TextInputLayout emailLayout;
	public final EditText etEmail;
	public final EditText etPassword;
	public final EditText passwordInput;
	public final TextInputLayout tilEmail;
	public final TextInputLayout tilPassword;
	public final TextView txtReset;
	public final TextView txtSignUp;
	public final TextView txtTerms;
	public FragmentSignInBinding(
		ScrollView rootView0,
		ButtonCircularProgressButton btnLogin0,
		EditText emailInput0,
		TextInputLayout emailLayout0,
		EditText etEmail0,
		EditText etPassword0,
		EditText passwordInput0,
		TextInputLayout tilEmail0,
		TextInputLayout tilPassword0,
		TextView txtReset0,
		TextView txtSignUp0,
		TextView txtTerms0
	) {
		this.root = rootView0;
		this.btnLogin = btnLogin0;
		this.emailInput = emailInput0;
		this.emailLayout = emailLayout0;
		this.etEmail = etEmail0;
		this.etPassword = etPassword0;
		this.passwordInput = passwordInput0;
		this.tilEmail = tilEmail0;
		this.tilPassword = tilPassword0;
		this.txtReset = txtReset0;
		this.txtSignUp = txtSignUp0;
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
	public static FragmentSignInBinding bind(View rootViewArg) {
		int id;
		routine: {
			ButtonCircularProgressButton btnLogin0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnLogin);
			if (btnLogin0 == null) { id = R.id.btnLogin; break routine; }
			// The email field is stored under emailInput but looked up by R.id.etEmail, so a
			// missing email field is reported in the exception as etEmail, not emailInput.
			EditText emailInput0 = ViewBindings.findChildViewById(rootViewArg, R.id.etEmail);
			if (emailInput0 == null) { id = R.id.etEmail; break routine; }
			EditText etPassword0 = ViewBindings.findChildViewById(rootViewArg, R.id.etPassword);
			if (etPassword0 == null) { id = R.id.etPassword; break routine; }
			// The email wrapper is likewise searched as R.id.tilEmail, and this one result is the
			// only TextInputLayout for email; it is passed twice below.
			TextInputLayout emailLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilEmail);
			if (emailLayout0 == null) { id = R.id.tilEmail; break routine; }
			TextInputLayout tilPassword0 = ViewBindings.findChildViewById(rootViewArg, R.id.tilPassword);
			if (tilPassword0 == null) { id = R.id.tilPassword; break routine; }
			TextView txtReset0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtReset);
			if (txtReset0 == null) { id = R.id.txtReset; break routine; }
			TextView txtSignUp0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSignUp);
			if (txtSignUp0 == null) { id = R.id.txtSignUp; break routine; }
			TextView txtTerms0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTerms);
			if (txtTerms0 == null) { id = R.id.txtTerms; break routine; }
			// Argument order matters here. emailInput0 and etPassword0 each appear twice, and
			// emailLayout0 fills both the emailLayout and tilEmail slots, so reordering these
			// arguments silently changes which field names which view. The root cast throws
			// ClassCastException for a root that is not a ScrollView.
			return new FragmentSignInBinding(
				(ScrollView) rootViewArg,
				btnLogin0,
				emailInput0,
				emailLayout0,
				emailInput0,
				etPassword0,
				etPassword0,
				emailLayout0,
				tilPassword0,
				txtReset0,
				txtSignUp0,
				txtTerms0
			);
		}
		// For example, if btnLogin and the email field are present but etPassword is absent, id is
		// R.id.etPassword and the message ends with that id's full resource name.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
