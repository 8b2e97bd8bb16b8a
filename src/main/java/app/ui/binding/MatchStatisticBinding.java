/*
 * Holds direct references to the views of the item_match_statistic layout, which pairs Dire and
 * Radiant fields: a hero image, an item list, and text views named for hero, nick, level, KDA,
 * LHDN and GPMXPM on each side. The static inflate method builds that layout without attaching it
 * to a parent. It then looks up twenty children by id in a fixed order and passes the stored ones
 * to the constructor only when every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find. getRoot returns the inflated root, which the caller attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view; every other member
 * here is specific to this layout.
 */
public final class MatchStatisticBinding implements ViewBinding {
    /**
     * The layout's top-level view; inflate casts it to ConstraintLayout, so the layout file must
     * keep that root type or inflate fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Fields come in Dire/Radiant pairs with the same suffix; each side is looked up separately in
     * inflate, so a layout change must keep both ids.
     */
    public final ImageView imgDireHero;

    public final ImageView imgRadiantHero;

    /**
     * The binding attaches no adapter or layout manager to either item list; code using it must
     * set both before the list shows anything.
     */
    public final RecyclerView rvDireItems;

    public final RecyclerView rvRadiantItems;

    public final TextView txtDireGPMXPM;

    public final TextView txtDireHero;

    public final TextView txtDireKDA;

    public final TextView txtDireLHDN;

    public final TextView txtDireLevel;

    public final TextView txtDireNick;

    public final TextView txtRadiantGPMXPM;

    public final TextView txtRadiantHero;

    public final TextView txtRadiantKDA;

    public final TextView txtRadiantLHDN;

    public final TextView txtRadiantLevel;

    public final TextView txtRadiantNick;

    /**
     * Stores the given views as is, with no null checks; inflate reaches this only after all
     * required lookups succeed, but a direct caller gets exactly what it passes.
     */
    public MatchStatisticBinding(ConstraintLayout rootView, ImageView imgDireHero,
                                 ImageView imgRadiantHero, RecyclerView rvDireItems,
                                 RecyclerView rvRadiantItems, TextView txtDireGPMXPM,
                                 TextView txtDireHero, TextView txtDireKDA,
                                 TextView txtDireLHDN, TextView txtDireLevel,
                                 TextView txtDireNick, TextView txtRadiantGPMXPM,
                                 TextView txtRadiantHero, TextView txtRadiantKDA,
                                 TextView txtRadiantLHDN, TextView txtRadiantLevel,
                                 TextView txtRadiantNick) {
        this.rootView = rootView;
        this.imgDireHero = imgDireHero;
        this.imgRadiantHero = imgRadiantHero;
        this.rvDireItems = rvDireItems;
        this.rvRadiantItems = rvRadiantItems;
        this.txtDireGPMXPM = txtDireGPMXPM;
        this.txtDireHero = txtDireHero;
        this.txtDireKDA = txtDireKDA;
        this.txtDireLHDN = txtDireLHDN;
        this.txtDireLevel = txtDireLevel;
        this.txtDireNick = txtDireNick;
        this.txtRadiantGPMXPM = txtRadiantGPMXPM;
        this.txtRadiantHero = txtRadiantHero;
        this.txtRadiantKDA = txtRadiantKDA;
        this.txtRadiantLHDN = txtRadiantLHDN;
        this.txtRadiantLevel = txtRadiantLevel;
        this.txtRadiantNick = txtRadiantNick;
    }

    /**
     * Returns the same ConstraintLayout stored at construction, typed as View to satisfy
     * ViewBinding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Builds a new view tree on each call and binds it; a missing required child is reported by a
     * NullPointerException, never by a null field.
     */
    public static MatchStatisticBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters; the returned view is
        // not added to parent and the caller must attach it.
        View rootView = inflater.inflate(R.layout.item_match_statistic, parent, false);
        // id is set just before each lookup, so when the nested checks fall through it names the
        // first view not found; for example, if txtDireKDA is absent, id was last set to
        // R.id.txtDireKDA, the later lookups never run, and the exception names that id.
        int id;
        id = R.id.imgDireHero;
        // Each lookup casts to the expected widget type; an id bound to a different widget class
        // throws ClassCastException here rather than the missing-view error.
        ImageView imgDireHero = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDireHero);
        if (imgDireHero != null) {
            // imgDota must be present for inflate to succeed, although no field keeps a reference
            // to it.
            id = R.id.imgDota;
            ImageView imgDota = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDota);
            if (imgDota != null) {
                id = R.id.imgRadiantHero;
                ImageView imgRadiantHero = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgRadiantHero);
                if (imgRadiantHero != null) {
                    id = R.id.rvDireItems;
                    RecyclerView rvDireItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvDireItems);
                    if (rvDireItems != null) {
                        id = R.id.rvRadiantItems;
                        RecyclerView rvRadiantItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvRadiantItems);
                        if (rvRadiantItems != null) {
                            id = R.id.txtDireGPMXPM;
                            TextView txtDireGPMXPM = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDireGPMXPM);
                            if (txtDireGPMXPM != null) {
                                id = R.id.txtDireHero;
                                TextView txtDireHero = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDireHero);
                                if (txtDireHero != null) {
                                    id = R.id.txtDireKDA;
                                    TextView txtDireKDA = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDireKDA);
                                    if (txtDireKDA != null) {
                                        id = R.id.txtDireLHDN;
                                        TextView txtDireLHDN = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDireLHDN);
                                        if (txtDireLHDN != null) {
                                            id = R.id.txtDireLevel;
                                            TextView txtDireLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDireLevel);
                                            if (txtDireLevel != null) {
                                                id = R.id.txtDireNick;
                                                TextView txtDireNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDireNick);
                                                if (txtDireNick != null) {
                                                    // txtGPMXPM, txtKDA and txtLHDN are likewise
                                                    // required but not stored; unlike the fields, they
                                                    // carry no Dire or Radiant prefix.
                                                    id = R.id.txtGPMXPM;
                                                    TextView txtGPMXPM = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtGPMXPM);
                                                    if (txtGPMXPM != null) {
                                                        id = R.id.txtKDA;
                                                        TextView txtKDA = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtKDA);
                                                        if (txtKDA != null) {
                                                            id = R.id.txtLHDN;
                                                            TextView txtLHDN = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtLHDN);
                                                            if (txtLHDN != null) {
                                                                id = R.id.txtRadiantGPMXPM;
                                                                TextView txtRadiantGPMXPM = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantGPMXPM);
                                                                if (txtRadiantGPMXPM != null) {
                                                                    id = R.id.txtRadiantHero;
                                                                    TextView txtRadiantHero = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantHero);
                                                                    if (txtRadiantHero != null) {
                                                                        id = R.id.txtRadiantKDA;
                                                                        TextView txtRadiantKDA = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantKDA);
                                                                        if (txtRadiantKDA != null) {
                                                                            id = R.id.txtRadiantLHDN;
                                                                            TextView txtRadiantLHDN = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantLHDN);
                                                                            if (txtRadiantLHDN != null) {
                                                                                id = R.id.txtRadiantLevel;
                                                                                TextView txtRadiantLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantLevel);
                                                                                if (txtRadiantLevel != null) {
                                                                                    id = R.id.txtRadiantNick;
                                                                                    TextView txtRadiantNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRadiantNick);
                                                                                    if (txtRadiantNick != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null; the root cast happens last, so a wrong
                                                                                        // root type is detected after every child is found.
                                                                                        return new MatchStatisticBinding((ConstraintLayout) rootView,
                                                                                                imgDireHero, imgRadiantHero, rvDireItems, rvRadiantItems,
                                                                                                txtDireGPMXPM, txtDireHero, txtDireKDA, txtDireLHDN,
                                                                                                txtDireLevel, txtDireNick, txtRadiantGPMXPM, txtRadiantHero,
                                                                                                txtRadiantKDA, txtRadiantLHDN, txtRadiantLevel,
                                                                                                txtRadiantNick);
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
        }
        // getResourceName gives the full name in package:type/entry form, such as one ending in
        // id/txtDireKDA, and itself throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view produces this same exception type; the message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
