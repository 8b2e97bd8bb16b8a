/*
 * Holds references to the six text views of the item_match_time layout: four are CustomTextView
 * and two are plain TextView. inflate creates the layout detached from its parent and finds each
 * child by id in a fixed order. It builds the binding only if all six are present; otherwise it
 * throws, naming the first missing id. getRoot returns the inflated ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cyber.ru.ui.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

import androidx.viewbinding.ViewBindings;

public final class MatchTimeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Declared as CustomTextView, so the layout must use that widget class for these ids or the
     * casts in inflate throw ClassCastException.
     */
    public final CustomTextView txtDireWin;

    public final CustomTextView txtFirstSide;

    public final TextView txtPicksBans;

    public final CustomTextView txtRadiantWin;

    public final CustomTextView txtSecondSide;

    public final TextView txtTime;

    public MatchTimeBinding(ConstraintLayout rootView, CustomTextView txtDireWin,
                            CustomTextView txtFirstSide, TextView txtPicksBans,
                            CustomTextView txtRadiantWin, CustomTextView txtSecondSide,
                            TextView txtTime) {
        this.rootView = rootView;
        this.txtDireWin = txtDireWin;
        this.txtFirstSide = txtFirstSide;
        this.txtPicksBans = txtPicksBans;
        this.txtRadiantWin = txtRadiantWin;
        this.txtSecondSide = txtSecondSide;
        this.txtTime = txtTime;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MatchTimeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves the new view detached; parent is used only for
        // layout parameters.
        View rootView = inflater.inflate(R.layout.item_match_time, parent, false);
        int id;
        // id tracks the lookup in progress; if txtPicksBans were missing, id would still be
        // R.id.txtPicksBans when control reaches the throw.
        id = R.id.txtDireWin;
        CustomTextView txtDireWin = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.txtDireWin);
        if (txtDireWin != null) {
            id = R.id.txtFirstSide;
            CustomTextView txtFirstSide = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.txtFirstSide);
            if (txtFirstSide != null) {
                id = R.id.txtPicksBans;
                TextView txtPicksBans = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtPicksBans);
                if (txtPicksBans != null) {
                    id = R.id.txtRadiantWin;
                    CustomTextView txtRadiantWin = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantWin);
                    if (txtRadiantWin != null) {
                        id = R.id.txtSecondSide;
                        CustomTextView txtSecondSide = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.txtSecondSide);
                        if (txtSecondSide != null) {
                            id = R.id.txtTime;
                            TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTime);
                            if (txtTime != null) {
                                // Reached only after all six lookups succeed; the root cast to
                                // ConstraintLayout comes last.
                                return new MatchTimeBinding((ConstraintLayout) rootView, txtDireWin, txtFirstSide,
                                        txtPicksBans, txtRadiantWin, txtSecondSide, txtTime);
                            }
                        }
                    }
                }
            }
        }
        // Turns the recorded id into its full resource name for the message; an id unknown to the
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
