/*
 * Holds references to the views bound here: an app bar with a header layout, flag, player and team
 * images, name, nick and team label texts, a heroes container, a status layout, tabs and a
 * ViewPager. bind takes an already inflated LinearLayout root and finds twenty children by id in a
 * fixed order. It builds the binding only when every lookup succeeds; otherwise the first missing
 * id ends the search with a NullPointerException naming it. Five of those children are required
 * but not stored, and two fields take their views from ids spelled differently from the field
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import cyber.ru.ui.font.CustomTabLayout;
import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.StatusLayout;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding; getRoot exposes the root, while the public final fields give direct
 * access to each stored child.
 */
public final class PlayerDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Found under the id clHeader, not headerLayout, so renaming either the field or the id
     * requires changing the lookup in bind to match.
     */
    public final ConstraintLayout headerLayout;

    public final ImageView imgBack;

    /**
     * imgFlag, imgPlayer and imgTeam are CustomImageView while imgBack and imgShare are plain
     * ImageView; the casts in bind require these exact classes.
     */
    public final CustomImageView imgFlag;

    public final CustomImageView imgPlayer;

    public final ImageView imgShare;

    public final CustomImageView imgTeam;

    public final LinearLayout ltHeroes;

    /**
     * StatusLayout and CustomTabLayout are app widgets; bind only checks that they exist with the
     * right class and configures nothing.
     */
    public final StatusLayout ltStatus;

    public final CustomTabLayout tabs;

    /**
     * tvHiddenNick and txtNick are separate views; the binding keeps no link between their texts.
     */
    public final TextView tvHiddenNick;

    public final TextView txtName;

    public final TextView txtNick;

    public final TextView txtTeamLabel;

    /**
     * Found under the lowercase id viewpager; the field's spelling viewPager does not match the
     * id.
     */
    public final ViewPager viewPager;

    /**
     * Assigns every argument to its field as given; bind passes only non-null views found in the
     * tree.
     */
    public PlayerDetailBinding(LinearLayout rootView, AppBarLayout appBar,
                               ConstraintLayout headerLayout, ImageView imgBack,
                               CustomImageView imgFlag, CustomImageView imgPlayer,
                               ImageView imgShare, CustomImageView imgTeam,
                               LinearLayout ltHeroes, StatusLayout ltStatus,
                               CustomTabLayout tabs, TextView tvHiddenNick,
                               TextView txtName, TextView txtNick,
                               TextView txtTeamLabel, ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.imgBack = imgBack;
        this.imgFlag = imgFlag;
        this.imgPlayer = imgPlayer;
        this.imgShare = imgShare;
        this.imgTeam = imgTeam;
        this.ltHeroes = ltHeroes;
        this.ltStatus = ltStatus;
        this.tabs = tabs;
        this.tvHiddenNick = tvHiddenNick;
        this.txtName = txtName;
        this.txtNick = txtNick;
        this.txtTeamLabel = txtTeamLabel;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Creates no views: rootView must be the inflated layout and contain all twenty required
     * children.
     */
    public static PlayerDetailBinding bind(View rootView) {
        // id is set just before each lookup, so after the nested ifs fall through it holds the id
        // that was not found; for example, a missing tabs view leaves id equal to R.id.tabs and
        // skips tbCollapsing and everything after it.
        int id;
        id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
        if (appBar != null) {
            // bottomBar is one of five views, with imgCover, imgFavorites, ltContainer and
            // tbCollapsing, that must exist for bind to succeed but get no field.
            id = R.id.bottomBar;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomBar);
            if (bottomBar != null) {
                id = R.id.clHeader;
                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clHeader);
                if (headerLayout != null) {
                    id = R.id.imgBack;
                    // Each cast enforces the widget class; a view of another class under the same
                    // id throws ClassCastException here instead of the missing-view error.
                    ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
                    if (imgBack != null) {
                        id = R.id.imgCover;
                        ImageView imgCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgCover);
                        if (imgCover != null) {
                            id = R.id.imgFavorites;
                            ImageView imgFavorites = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFavorites);
                            if (imgFavorites != null) {
                                id = R.id.imgFlag;
                                CustomImageView imgFlag = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.imgFlag);
                                if (imgFlag != null) {
                                    id = R.id.imgPlayer;
                                    CustomImageView imgPlayer = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.imgPlayer);
                                    if (imgPlayer != null) {
                                        id = R.id.imgShare;
                                        ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShare);
                                        if (imgShare != null) {
                                            id = R.id.imgTeam;
                                            CustomImageView imgTeam = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.imgTeam);
                                            if (imgTeam != null) {
                                                id = R.id.ltContainer;
                                                FrameLayout ltContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ltContainer);
                                                if (ltContainer != null) {
                                                    id = R.id.ltHeroes;
                                                    LinearLayout ltHeroes = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltHeroes);
                                                    if (ltHeroes != null) {
                                                        id = R.id.ltStatus;
                                                        StatusLayout ltStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.ltStatus);
                                                        if (ltStatus != null) {
                                                            id = R.id.tabs;
                                                            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                            if (tabs != null) {
                                                                id = R.id.tbCollapsing;
                                                                CollapsingToolbarLayout tbCollapsing = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.tbCollapsing);
                                                                if (tbCollapsing != null) {
                                                                    id = R.id.tvHiddenNick;
                                                                    TextView tvHiddenNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHiddenNick);
                                                                    if (tvHiddenNick != null) {
                                                                        id = R.id.txtName;
                                                                        TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtName);
                                                                        if (txtName != null) {
                                                                            id = R.id.txtNick;
                                                                            TextView txtNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNick);
                                                                            if (txtNick != null) {
                                                                                id = R.id.txtTeamLabel;
                                                                                TextView txtTeamLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTeamLabel);
                                                                                if (txtTeamLabel != null) {
                                                                                    id = R.id.viewpager;
                                                                                    ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewpager);
                                                                                    if (viewpager != null) {
                                                                                        // Reached only when all twenty lookups succeed; the
                                                                                        // LinearLayout cast of the root comes last, so a
                                                                                        // wrong root type is found after every child.
                                                                                        return new PlayerDetailBinding((LinearLayout) rootView, appBar,
                                                                                                headerLayout, imgBack, imgFlag, imgPlayer, imgShare,
                                                                                                imgTeam, ltHeroes, ltStatus, tabs, tvHiddenNick,
                                                                                                txtName, txtNick, txtTeamLabel, viewpager);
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
        // Converts the recorded id to its package:type/entry name; an id unknown to the resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view produces this same exception type, differing only in the appended
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
