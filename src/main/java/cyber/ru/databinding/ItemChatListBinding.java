package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a chat message row (item_chat_list.xml). */
public final class ItemChatListBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView txtContent;
	public final TextView txtTimePost;
	public final TextView txtUserName;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemChatListBinding(
		LinearLayout rootView0,
		TextView txtContent0,
		TextView txtTimePost0,
		TextView txtUserName0
	) {
		this.root = rootView0;
		this.txtContent = txtContent0;
		this.txtTimePost = txtTimePost0;
		this.txtUserName = txtUserName0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemChatListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TextView txtContent0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtContent);
			if (txtContent0 == null) { id = R.id.txtContent; break routine; }
			TextView txtTimePost0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTimePost);
			if (txtTimePost0 == null) { id = R.id.txtTimePost; break routine; }
			TextView txtUserName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtUserName);
			if (txtUserName0 == null) { id = R.id.txtUserName; break routine; }
			return new ItemChatListBinding(
				(LinearLayout) rootViewArg,
				txtContent0,
				txtTimePost0,
				txtUserName0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
