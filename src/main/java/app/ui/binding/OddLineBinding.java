/*
 * Binds an odds row rooted in a ConstraintLayout. bind requires eleven child ids to resolve but
 * keeps only five of the views it finds: the logo, the draw container and the three odds texts.
 * The constructor also copies four of those five into a second set of fields, so each of them is
 * reachable under two names. A missing child makes bind throw a NullPointerException that names
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

public final class OddLineBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.imgBookmakerLogo, so the field name and the id differ. The view must be an
     * AppCompatImageView.
     */
    public final AppCompatImageView bookmakerLogo;

    /**
     * The LinearLayout under R.id.ltOddDraw. The ltOddDraw field below refers to the same object.
     */
    public final LinearLayout drawLayout;

    /**
     * The TextView under R.id.txtOddDraw, also exposed as txtDraw.
     */
    public final TextView drawOdd;

    /**
     * The TextView under R.id.txtOddWinFirst, also exposed as txtFirstWin.
     */
    public final TextView winFirstOdd;

    /**
     * The TextView under R.id.txtOddWinSecond, also exposed as txtSecondWin.
     */
    public final TextView winSecondOdd;

    /** The same views under their layout ids (txtFirstWin, ltOddDraw, txtDraw, txtSecondWin). */
    public final TextView txtFirstWin;

    public final LinearLayout ltOddDraw;

    public final TextView txtDraw;

    public final TextView txtSecondWin;

    /**
     * Takes six views and fills ten fields. The last four assignments copy arguments already
     * stored, so for example txtDraw == drawOdd holds for every instance, and text set through
     * either name appears on the same view.
     */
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
        this.txtFirstWin = winFirstOdd;
        this.ltOddDraw = drawLayout;
        this.txtDraw = drawOdd;
        this.txtSecondWin = winSecondOdd;
    }

    /**
     * Returns the ConstraintLayout root as a View. Outer bindings that nest this one expose the
     * same object through their own odds-row field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each step stores the id about to be searched in id, so a null lookup leaves the block with
     * the exception naming that view. For example, if ltOddWinFirst is present but ltOddWinSecond
     * is not, only the first five ids are searched and the message names ltOddWinSecond.
     */
    public static OddLineBinding bind(View rootView) {
        int id;
        // No break targets this label. The block is left by the return on success or by falling
        // through after a null.
        missingId: {
            id = R.id.divider;
            // Looked up as a plain View with no cast, so any view type under R.id.divider passes.
            // It only gates binding.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = R.id.imgBookmakerLogo;
                AppCompatImageView bookmakerLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgBookmakerLogo);
                if (bookmakerLogo != null) {
                    id = R.id.ltOddDraw;
                    LinearLayout drawLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltOddDraw);
                    if (drawLayout != null) {
                        // The two win containers must exist as LinearLayouts but, unlike
                        // ltOddDraw, are not kept.
                        id = R.id.ltOddWinFirst;
                        LinearLayout winFirstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltOddWinFirst);
                        if (winFirstLayout != null) {
                            id = R.id.ltOddWinSecond;
                            LinearLayout winSecondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltOddWinSecond);
                            if (winSecondLayout != null) {
                                // The root is cast here, after five lookups and before the label
                                // checks. A root that is not a ConstraintLayout throws
                                // ClassCastException at this point, even if a later child is also
                                // missing.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                // The three label TextViews are required but discarded. Only the
                                // three odds text views that follow reach the constructor.
                                id = R.id.txtLabelDraw;
                                TextView txtLabelDraw = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtLabelDraw);
                                if (txtLabelDraw != null) {
                                    id = R.id.txtLabelWinFirst;
                                    TextView txtLabelWinFirst = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtLabelWinFirst);
                                    if (txtLabelWinFirst != null) {
                                        id = R.id.txtLabelWinSecond;
                                        TextView txtLabelWinSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtLabelWinSecond);
                                        if (txtLabelWinSecond != null) {
                                            id = R.id.txtOddDraw;
                                            TextView txtOddDraw = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtOddDraw);
                                            if (txtOddDraw != null) {
                                                id = R.id.txtOddWinFirst;
                                                TextView txtOddWinFirst = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtOddWinFirst);
                                                if (txtOddWinFirst != null) {
                                                    id = R.id.txtOddWinSecond;
                                                    TextView txtOddWinSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtOddWinSecond);
                                                    if (txtOddWinSecond != null) {
                                                        // Argument order maps txtOddDraw to drawOdd,
                                                        // txtOddWinFirst to winFirstOdd and txtOddWinSecond
                                                        // to winSecondOdd.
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

        // Converts the last attempted id into its full resource name. Resources.NotFoundException
        // propagates if it cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception naming only the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
