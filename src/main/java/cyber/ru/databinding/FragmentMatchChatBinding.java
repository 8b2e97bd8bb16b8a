/*
 * Binds the match chat screen. bind looks up eight child ids under an inflated LinearLayout root,
 * stops at the first missing one, and builds a binding whose eleven fields include two aliased
 * pairs. The message list is found once under R.id.rvChat and stored as both chatList and rvChat.
 * The comment box found under R.id.etComment is stored as both etComment and input. Callers can
 * use either name of a pair and reach the same view.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.button.ButtonCircularProgressButton;
import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the match chat (fragment_match_chat.xml) as MatchChatFragment uses it; the list and the comment box are kept also as chatList and input. */
public final class FragmentMatchChatBinding implements ViewBinding {
	public final LinearLayout root;
	public final FloatingActionButton actionButton;
	public final ImageView btnBack;
	public final ButtonCircularProgressButton btnSend;
	/**
	 * When bind builds the binding, this is the same RecyclerView as rvChat, so an adapter or
	 * scroll position set through one is seen through the other.
	 */
	public final RecyclerView chatList;
	public final EditText etComment;
	/**
	 * When bind builds the binding, this is the same EditText as etComment, so text read from
	 * input is exactly what the user typed in the comment box.
	 */
	public final EditText input;
	public final ProgressBar progressBar;
	public final RecyclerView rvChat;
	public final StatusLayout stateView;
	public final SwipeRefreshLayout swipeRefresh;
	public FragmentMatchChatBinding(
		LinearLayout rootView0,
		FloatingActionButton actionButton0,
		ImageView btnBack0,
		ButtonCircularProgressButton btnSend0,
		RecyclerView chatList0,
		EditText etComment0,
		EditText input0,
		ProgressBar progressBar0,
		RecyclerView rvChat0,
		StatusLayout stateView0,
		SwipeRefreshLayout swipeRefresh0
	) {
		this.root = rootView0;
		this.actionButton = actionButton0;
		this.btnBack = btnBack0;
		this.btnSend = btnSend0;
		this.chatList = chatList0;
		this.etComment = etComment0;
		this.input = input0;
		this.progressBar = progressBar0;
		this.rvChat = rvChat0;
		this.stateView = stateView0;
		this.swipeRefresh = swipeRefresh0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentMatchChatBinding bind(View rootViewArg) {
		int id;
		routine: {
			FloatingActionButton actionButton0 = ViewBindings.findChildViewById(rootViewArg, R.id.actionButton);
			if (actionButton0 == null) { id = R.id.actionButton; break routine; }
			ImageView btnBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnBack);
			if (btnBack0 == null) { id = R.id.btnBack; break routine; }
			ButtonCircularProgressButton btnSend0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnSend);
			if (btnSend0 == null) { id = R.id.btnSend; break routine; }
			EditText etComment0 = ViewBindings.findChildViewById(rootViewArg, R.id.etComment);
			if (etComment0 == null) { id = R.id.etComment; break routine; }
			ProgressBar progressBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.progressBar);
			if (progressBar0 == null) { id = R.id.progressBar; break routine; }
			// The list is stored under the chatList name but looked up by R.id.rvChat, so a
			// missing list is reported in the exception as rvChat.
			RecyclerView chatList0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvChat);
			if (chatList0 == null) { id = R.id.rvChat; break routine; }
			StatusLayout stateView0 = ViewBindings.findChildViewById(rootViewArg, R.id.stateView);
			if (stateView0 == null) { id = R.id.stateView; break routine; }
			SwipeRefreshLayout swipeRefresh0 = ViewBindings.findChildViewById(rootViewArg, R.id.swipeRefresh);
			if (swipeRefresh0 == null) { id = R.id.swipeRefresh; break routine; }
			// The two repeated arguments fill the input and rvChat slots with views already passed
			// as etComment and chatList. The root cast throws ClassCastException if the layout's
			// root is not a LinearLayout.
			return new FragmentMatchChatBinding(
				(LinearLayout) rootViewArg,
				actionButton0,
				btnBack0,
				btnSend0,
				chatList0,
				etComment0,
				etComment0,
				progressBar0,
				chatList0,
				stateView0,
				swipeRefresh0
			);
		}
		// getResourceName returns the full resource name, so if btnSend were the first view not
		// found the message would end with its package:id/btnSend form.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
