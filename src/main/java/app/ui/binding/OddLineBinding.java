package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyber.R;
import util.ViewFinder;

/**
 * Binding for the odds row: a ConstraintLayout root with a bookmaker logo, a draw container and
 * three odd values.
 */
public final class OddLineBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView bookmakerLogo;

    /**
     * Found by R.id.ltOddDraw. The two win containers are looked up in bind but not kept.
     */
    public final LinearLayout drawLayout;

    public final TextView drawOdd;

    public final TextView winFirstOdd;

    public final TextView winSecondOdd;

    public OddLineBinding(
            ConstraintLayout rootView,
            AppCompatImageView bookmakerLogo,
            LinearLayout drawLayout,
            TextView drawOdd,
            TextView winFirstOdd,
            TextView winSecondOdd
    ) {
        this.rootView = rootView;
        this.bookmakerLogo = bookmakerLogo;
        this.drawLayout = drawLayout;
        this.drawOdd = drawOdd;
        this.winFirstOdd = winFirstOdd;
        this.winSecondOdd = winSecondOdd;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Fails on the first absent view in lookup order. A view of the wrong class throws
     * ClassCastException at its cast instead.
     */
    public static OddLineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // Only its presence is checked. Any view type is accepted, and the result is not
            // stored.
            View divider = ViewFinder.findChildViewById(R.id.divider, rootView);
            if (divider != null) {
                id = R.id.imgBookmakerLogo;
                AppCompatImageView bookmakerLogo = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgBookmakerLogo, rootView);
                if (bookmakerLogo != null) {
                    id = R.id.ltOddDraw;
                    LinearLayout drawLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ltOddDraw, rootView);
                    if (drawLayout != null) {
                        id = R.id.ltOddWinFirst;
                        LinearLayout winFirstLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ltOddWinFirst, rootView);
                        if (winFirstLayout != null) {
                            id = R.id.ltOddWinSecond;
                            LinearLayout winSecondLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ltOddWinSecond, rootView);
                            if (winSecondLayout != null) {
                                // This cast sits mid-chain, so a root that is not a
                                // ConstraintLayout fails here, before the label texts are looked
                                // up.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                id = R.id.txtLabelDraw;
                                // The three label texts are required for bind to succeed but have
                                // no fields.
                                TextView txtLabelDraw = (TextView) ViewFinder.findChildViewById(R.id.txtLabelDraw, rootView);
                                if (txtLabelDraw != null) {
                                    id = R.id.txtLabelWinFirst;
                                    TextView txtLabelWinFirst = (TextView) ViewFinder.findChildViewById(R.id.txtLabelWinFirst, rootView);
                                    if (txtLabelWinFirst != null) {
                                        id = R.id.txtLabelWinSecond;
                                        TextView txtLabelWinSecond = (TextView) ViewFinder.findChildViewById(R.id.txtLabelWinSecond, rootView);
                                        if (txtLabelWinSecond != null) {
                                            id = R.id.txtOddDraw;
                                            TextView txtOddDraw = (TextView) ViewFinder.findChildViewById(R.id.txtOddDraw, rootView);
                                            if (txtOddDraw != null) {
                                                id = R.id.txtOddWinFirst;
                                                TextView txtOddWinFirst = (TextView) ViewFinder.findChildViewById(R.id.txtOddWinFirst, rootView);
                                                if (txtOddWinFirst != null) {
                                                    id = R.id.txtOddWinSecond;
                                                    TextView txtOddWinSecond = (TextView) ViewFinder.findChildViewById(R.id.txtOddWinSecond, rootView);
                                                    if (txtOddWinSecond != null) {
                                                        // The fields take the value texts (txtOdd*), never
                                                        // the label texts.
                                                        return new OddLineBinding(
                                                                constraintLayout, bookmakerLogo, drawLayout, txtOddDraw,
                                                                txtOddWinFirst, txtOddWinSecond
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

        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // When the odds row is incomplete, this propagates out of MatchBottomBinding.bind or
        // MatchScreenBinding.bind, ahead of any check still pending there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
