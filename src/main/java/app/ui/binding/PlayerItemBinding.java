/*
 * Binds the child views of an item layout rooted at a ConstraintLayout: favorites and player
 * images, a heroes container, and name, nick and role texts. bind casts the given root, then finds
 * seven children by id in order. It returns a binding only when all are found; otherwise it throws
 * with the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView: bind casts the root once and passes it for both, so there
     * is no separate container view.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView imgFavorites;

    public final ImageView imgPlayer;

    public final LinearLayout ltHeroes;

    public final TextView txtName;

    public final TextView txtNick;

    public final TextView txtRole;

    public PlayerItemBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
                             ImageView imgFavorites, ImageView imgPlayer,
                             LinearLayout ltHeroes, TextView txtName,
                             TextView txtNick, TextView txtRole) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imgFavorites = imgFavorites;
        this.imgPlayer = imgPlayer;
        this.ltHeroes = ltHeroes;
        this.txtName = txtName;
        this.txtNick = txtNick;
        this.txtRole = txtRole;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PlayerItemBinding bind(View rootView) {
        // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before any missing-view check.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        int id;
        // flexboxLayout must exist for bind to succeed but is not kept in a field.
        id = R.id.flexboxLayout;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.flexboxLayout);
        if (flexboxLayout != null) {
            id = R.id.imgFavorites;
            ImageView imgFavorites = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFavorites);
            if (imgFavorites != null) {
                id = R.id.imgPlayer;
                ImageView imgPlayer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPlayer);
                if (imgPlayer != null) {
                    id = R.id.ltHeroes;
                    LinearLayout ltHeroes = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltHeroes);
                    if (ltHeroes != null) {
                        id = R.id.txtName;
                        TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtName);
                        if (txtName != null) {
                            id = R.id.txtNick;
                            TextView txtNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNick);
                            if (txtNick != null) {
                                id = R.id.txtRole;
                                TextView txtRole = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRole);
                                if (txtRole != null) {
                                    // Reached only after all seven lookups return non-null.
                                    return new PlayerItemBinding((ConstraintLayout) rootView, containerLayout,
                                            imgFavorites, imgPlayer, ltHeroes, txtName, txtNick, txtRole);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup's id, for example R.id.txtRole when only txtRole is
        // absent, and is turned into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
