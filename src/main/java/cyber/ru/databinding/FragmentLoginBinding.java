/*
 * Binds the social sign-in pane's views. bind finds the three provider buttons and two text views
 * under an inflated LinearLayout root in a fixed order, then passes them to a constructor that
 * only stores them. A missing view makes bind throw a NullPointerException that names its id, so
 * no partly built binding is returned. getRoot exposes the root so the caller can attach it to its
 * container.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.ui.button.ButtonCircularProgressButton;

import ru.cyber.R;

/** View references for the social sign-in pane (fragment_login.xml). */
public final class FragmentLoginBinding implements ViewBinding {
	public final LinearLayout root;
	/**
	 * All three button fields share one type, so the constructor's parameter order (Facebook,
	 * Google, Vk) is the only thing that keeps them apart. Swapping those arguments still compiles
	 * but wires the wrong button.
	 */
	public final ButtonCircularProgressButton btnFacebook;
	public final ButtonCircularProgressButton btnGoogle;
	public final ButtonCircularProgressButton btnVk;
	public final TextView txtAction;
	public final TextView txtTerms;
	public FragmentLoginBinding(
		LinearLayout rootView0,
		ButtonCircularProgressButton btnFacebook0,
		ButtonCircularProgressButton btnGoogle0,
		ButtonCircularProgressButton btnVk0,
		TextView txtAction0,
		TextView txtTerms0
	) {
		this.root = rootView0;
		this.btnFacebook = btnFacebook0;
		this.btnGoogle = btnGoogle0;
		this.btnVk = btnVk0;
		this.txtAction = txtAction0;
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
	public static FragmentLoginBinding bind(View rootViewArg) {
		int id;
		routine: {
			ButtonCircularProgressButton btnFacebook0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnFacebook);
			if (btnFacebook0 == null) { id = R.id.btnFacebook; break routine; }
			ButtonCircularProgressButton btnGoogle0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnGoogle);
			if (btnGoogle0 == null) { id = R.id.btnGoogle; break routine; }
			ButtonCircularProgressButton btnVk0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnVk);
			if (btnVk0 == null) { id = R.id.btnVk; break routine; }
			TextView txtAction0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtAction);
			if (txtAction0 == null) { id = R.id.txtAction; break routine; }
			TextView txtTerms0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTerms);
			if (txtTerms0 == null) { id = R.id.txtTerms; break routine; }
			// The unchecked cast throws ClassCastException if the root is not a LinearLayout, and
			// it runs only after all five lookups succeed.
			return new FragmentLoginBinding(
				(LinearLayout) rootViewArg,
				btnFacebook0,
				btnGoogle0,
				btnVk0,
				txtAction0,
				txtTerms0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
