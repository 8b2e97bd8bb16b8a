/*
 * Gives typed access to the views of a match layout whose root is a FrameLayout. The static bind
 * method looks up each required child by id in a fixed order and casts it to its expected class.
 * For the odds row it builds a nested OddLineBinding. The constructor runs only when every lookup
 * succeeds, and stores the references in public final fields. getRoot returns the stored root so
 * callers can attach it. If a child is absent, binding stops with a NullPointerException that
 * names the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is assigned exactly once by the constructor, so a binding stays tied to the view
 * tree it was built from. Apart from rootView, each stored field carries the same name as the id
 * bind looks it up under.
 */
public final class MatchBottomBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the supplied root in its final constructor call. A
     * root of any other class therefore throws ClassCastException there, and only after every
     * child lookup has passed.
     */
    public final FrameLayout rootView;

    /**
     * Looked up second, under R.id.fabChat. The cast requires the Material FloatingActionButton
     * class or a subclass.
     */
    public final FloatingActionButton fabChat;

    public final ImageView imgBracket;

    public final ImageView imgClose;

    public final ImageView imgFavorites;

    public final ImageView imgFirstTeam;

    public final ImageView imgPlay;

    public final ImageView imgSecondTeam;

    public final ImageView imgShare;

    /**
     * Must be a StatusLayout under R.id.ltContainer. If a view of another class sits there, the
     * cast throws ClassCastException instead of the missing-view exception.
     */
    public final StatusLayout ltContainer;

    /**
     * Holds a nested binding, not the raw view. bind hands the view under R.id.ltOddLine to
     * OddLineBinding.bind, so that view must itself be a ConstraintLayout that contains all the
     * odd-line children.
     */
    public final OddLineBinding ltOddLine;

    public final TextView txtDateNameType;

    public final TextView txtFirstTeamName;

    /**
     * From R.id.txtInfo. It is checked only after the odds row has been bound successfully.
     */
    public final TextView txtInfo;

    public final TextView txtSecondTeamName;

    public final TextView txtTime;

    public final TextView txtTournament;

    /**
     * Stores each reference exactly as given, with no null or type checks. Only bind guarantees
     * that every field is non-null, so direct callers must supply every view themselves.
     */
    public MatchBottomBinding(
            FrameLayout rootView,
            FloatingActionButton fabChat,
            ImageView imgBracket,
            ImageView imgClose,
            ImageView imgFavorites,
            ImageView imgFirstTeam,
            ImageView imgPlay,
            ImageView imgSecondTeam,
            ImageView imgShare,
            StatusLayout ltContainer,
            OddLineBinding ltOddLine,
            TextView txtDateNameType,
            TextView txtFirstTeamName,
            TextView txtInfo,
            TextView txtSecondTeamName,
            TextView txtTime,
            TextView txtTournament
    ) {
        this.rootView = rootView;
        this.fabChat = fabChat;
        this.imgBracket = imgBracket;
        this.imgClose = imgClose;
        this.imgFavorites = imgFavorites;
        this.imgFirstTeam = imgFirstTeam;
        this.imgPlay = imgPlay;
        this.imgSecondTeam = imgSecondTeam;
        this.imgShare = imgShare;
        this.ltContainer = ltContainer;
        this.ltOddLine = ltOddLine;
        this.txtDateNameType = txtDateNameType;
        this.txtFirstTeamName = txtFirstTeamName;
        this.txtInfo = txtInfo;
        this.txtSecondTeamName = txtSecondTeamName;
        this.txtTime = txtTime;
        this.txtTournament = txtTournament;
    }

    /**
     * Returns the FrameLayout root widened to View, as the ViewBinding interface requires.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each step writes the id it is about to look up into id before searching. When a lookup
     * returns null, the nested ifs fall out of the labeled block with id still naming that view.
     * For example, if fabChat is found but imgBracket is not, id holds R.id.imgBracket and the
     * message ends with its full resource name, of the form package:id/imgBracket.
     */
    public static MatchBottomBinding bind(View rootView) {
        int id;
        // No break ever targets this label. The block is left either by the successful return
        // inside it or by falling through after a failed null check, which leads straight to the
        // throw.
        missingId: {
            // R.id.bottomBar must exist and be a LinearLayout in this layout for binding to
            // succeed. The view found there is not kept in any field.
            id = R.id.bottomBar;
            LinearLayout ltBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomBar);
            if (ltBottom != null) {
                id = R.id.fabChat;
                FloatingActionButton fabChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fabChat);
                if (fabChat != null) {
                    id = R.id.imgBracket;
                    ImageView imgBracket = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBracket);
                    if (imgBracket != null) {
                        id = R.id.imgClose;
                        ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgClose);
                        if (imgClose != null) {
                            id = R.id.imgFavorites;
                            ImageView imgFavorites = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFavorites);
                            if (imgFavorites != null) {
                                id = R.id.imgFirstTeam;
                                ImageView imgFirstTeam = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFirstTeam);
                                if (imgFirstTeam != null) {
                                    id = R.id.imgPlay;
                                    ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPlay);
                                    if (imgPlay != null) {
                                        id = R.id.imgSecondTeam;
                                        ImageView imgSecondTeam = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgSecondTeam);
                                        if (imgSecondTeam != null) {
                                            id = R.id.imgShare;
                                            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShare);
                                            if (imgShare != null) {
                                                id = R.id.ltContainer;
                                                StatusLayout ltContainer = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.ltContainer);
                                                if (ltContainer != null) {
                                                    // Like the bottom bar, the view under R.id.ltInfo
                                                    // must be present and be a LinearLayout. It only
                                                    // gates the binding and is not stored.
                                                    id = R.id.ltInfo;
                                                    LinearLayout ltInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltInfo);
                                                    if (ltInfo != null) {
                                                        id = R.id.ltOddLine;
                                                        // Fetched as a plain View with no cast here, because
                                                        // OddLineBinding.bind performs its own root cast and
                                                        // child lookups.
                                                        View ltOddLine = ViewBindings.findChildViewById(rootView, R.id.ltOddLine);
                                                        if (ltOddLine != null) {
                                                            // Any child missing inside the odds row throws from
                                                            // OddLineBinding.bind with that inner id. This
                                                            // happens before txtDateNameType or any later id
                                                            // here is checked.
                                                            OddLineBinding binding = OddLineBinding.bind(ltOddLine);
                                                            id = R.id.txtDateNameType;
                                                            TextView txtDateNameType = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDateNameType);
                                                            if (txtDateNameType != null) {
                                                                id = R.id.txtFirstTeamName;
                                                                TextView txtFirstTeamName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtFirstTeamName);
                                                                if (txtFirstTeamName != null) {
                                                                    id = R.id.txtInfo;
                                                                    TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtInfo);
                                                                    if (txtInfo != null) {
                                                                        id = R.id.txtSecondTeamName;
                                                                        TextView txtSecondTeamName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSecondTeamName);
                                                                        if (txtSecondTeamName != null) {
                                                                            id = R.id.txtTime;
                                                                            TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTime);
                                                                            if (txtTime != null) {
                                                                                id = R.id.txtTournament;
                                                                                TextView txtTournament = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTournament);
                                                                                if (txtTournament != null) {
                                                                                    // Reached only when all lookups are non-null. The
                                                                                    // root cast happens here, last, and the nested
                                                                                    // odds-row binding fills the ltOddLine slot.
                                                                                    return new MatchBottomBinding(
                                                                                            (FrameLayout) rootView,
                                                                                            fabChat, imgBracket, imgClose, imgFavorites,
                                                                                            imgFirstTeam, imgPlay, imgSecondTeam, imgShare,
                                                                                            ltContainer, binding, txtDateNameType,
                                                                                            txtFirstTeamName, txtInfo, txtSecondTeamName, txtTime,
                                                                                            txtTournament
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the numeric id into its full resource name for the message. getResourceName
        // itself throws Resources.NotFoundException if the id does not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no throws clause. The message names only the
        // first missing view, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
