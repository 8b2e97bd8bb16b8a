/*
 * Handles clicks on the series preview screen: kind 0 shares the series as an image card, 1 goes
 * back, and any other value asks the presenter to load the series again. The share path builds the
 * card from the activity's series and from the team logo drawables shown in its binding. It then
 * passes the filled layout's root view to ShareHelper.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyber.ru.App;
import cyber.ru.activities.PreviewActivity;
import cyber.ru.model.TeamPreviewModel;
import cyber.ru.series.SeriesModel;

import app.analytics.AppAnalytics;
import app.common.AppUtils;
import app.common.ShareHelper;
import app.presenter.SeriesPresenter;
import app.ui.binding.ShareBinding;

import ru.cyber.R;

public final class PreviewClickListener2 implements View.OnClickListener {
    /**
     * 0 shares, 1 goes back, and any other value reloads.
     */
    public final int kind;

    public PreviewClickListener2(PreviewActivity previewActivity, int i) {
        this.kind = i;
        this.activity = previewActivity;
    }

    public final PreviewActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // obj is reused: the share branch may set it to the second team's name and the reload
        // branch to the boxed series id. Only one branch runs per click, so each starts from null.
        Object obj = null;
        PreviewActivity this$0 = this.activity;
        switch (i) {
            case 0:
                App.instance.getAnalyticsTracker().logEvent("share", "series/preview", this$0.getId());
                // The share event is logged before this check, so taps on a disabled button still
                // count.
                if (!this$0.getBinding().imgShare.isEnabled()) {
                    return;
                }
                // Set before the series null check, so when no series is loaded the button stays
                // disabled after this click.
                this$0.getBinding().imgShare.setEnabled(false);
                AppAnalytics analyticsTracker = App.instance.getAnalyticsTracker();
                SeriesModel series = this$0.series;
                // The int id is boxed only when a series exists; without one the label is the text
                // "null".
                analyticsTracker.logEvent("game/share", String.valueOf(series != null ? Integer.valueOf(series.id) : null), this$0.getId());
                if (this$0.series == null) {
                    return;
                }
                Drawable drawable = this$0.getBinding().imgFirstTeam.getDrawable();
                SeriesModel seriesModel3 = this$0.series;
                Drawable drawable2 = this$0.getBinding().imgSecondTeam.getDrawable();
                // A new share layout is inflated for each share, so no card is reused between
                // clicks.
                final ShareBinding inflate = ShareBinding.inflate(LayoutInflater.from(this$0));
                TextView textView5 = inflate.teamsText;
                Context context = inflate.root.getContext();
                // The two arguments for share_team are the first and second team names, and either
                // is null when that team is missing.
                Object[] objArr = new Object[2];
                TeamPreviewModel teamPreviewModel = seriesModel3.firstTeam;
                objArr[0] = teamPreviewModel != null ? teamPreviewModel.name : null;
                TeamPreviewModel teamPreviewModel2 = seriesModel3.secondTeam;
                if (teamPreviewModel2 != null) {
                    obj = teamPreviewModel2.name;
                }
                objArr[1] = obj;
                textView5.setText(context.getString(R.string.share_team, objArr));
                TextView textView6 = inflate.dateText;
                textView6.setText(AppUtils.formatDateTime(seriesModel3.start));
                inflate.leagueText.setText(seriesModel3.leagueName);
                inflate.typeText.setText(AppUtils.seriesTypeLabel(seriesModel3.type));
                inflate.firstLogo.setImageDrawable(drawable);
                inflate.secondLogo.setImageDrawable(drawable2);
                LinearLayout frameLayout = inflate.root;
                ShareHelper.share(frameLayout, this$0);
                return;
            case 1:
                this$0.onBackPressed();
                return;
            // presenter7 is used without a null check, so this branch requires the activity to
            // have set it before any click.
            default:
                SeriesPresenter seriesPresenter = this$0.presenter7;
                SeriesModel series2 = this$0.series;
                if (series2 != null) {
                    obj = Integer.valueOf(series2.id);
                }
                // When no series is loaded, loadSeries receives a null id.
                seriesPresenter.loadSeries((Integer) obj);
                return;
        }
    }
}
