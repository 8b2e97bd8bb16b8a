/*
 * Handles clicks on the new-style series preview screen, with kind choosing the action: going
 * back, showing a stream toast, or sharing the series as an image card. The share path reads the
 * activity's seriesModel and the team logo drawables already shown in its binding. It fills a
 * freshly inflated share layout with them and hands that layout's root view to ShareHelper.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cyber.ru.App;
import cyber.ru.activities.NewPreviewActivity;
import cyber.ru.model.NewTeamPreviewModel;
import cyber.ru.series.NewSeriesModel;

import app.analytics.AppAnalytics;
import app.common.AppUtils;
import app.common.ShareHelper;
import app.ui.binding.ShareBinding;

import ru.cyber.R;

public final class NewPreviewClickListener implements View.OnClickListener {
    /**
     * 0 and any value other than 1 or 2 go back, 1 shows the toast, 2 shares.
     */
    public final int kind;

    public NewPreviewClickListener(NewPreviewActivity newPreviewActivity, int i) {
        this.kind = i;
        this.activity = newPreviewActivity;
    }

    public final NewPreviewActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        String str4 = null;
        NewPreviewActivity this$0 = this.activity;
        switch (i) {
            case 0:
                this$0.onBackPressed();
                return;
            case 1:
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this$0, R.string.stream_preview, 0).show();
                return;
            case 2:
                // Logged on every tap, before the enabled check, so repeated taps on a disabled
                // share button are still counted.
                App.instance.getAnalyticsTracker().logEvent("share", "series/preview", this$0.getId());
                if (!this$0.getBinding().imgShare.isEnabled()) {
                    return;
                }
                // Disabling the button before building the card stops a second tap from starting
                // another share; it also stays disabled on the early return below when no series
                // is loaded.
                this$0.getBinding().imgShare.setEnabled(false);
                AppAnalytics analyticsTracker = App.instance.getAnalyticsTracker();
                NewSeriesModel newSeriesModel3 = this$0.seriesModel;
                // With no series the label argument becomes the text "null", because
                // String.valueOf turns a null reference into that string.
                analyticsTracker.logEvent("game/share", String.valueOf(newSeriesModel3 != null ? newSeriesModel3.id : null), this$0.getId());
                if (this$0.seriesModel == null) {
                    return;
                }
                // The logos come from the drawables already loaded into the preview, so the card
                // shows whatever images are on screen at tap time, or none if they have not
                // loaded.
                Drawable drawable = this$0.getBinding().imgFirstTeam.getDrawable();
                NewSeriesModel newSeriesModel4 = this$0.seriesModel;
                Drawable drawable2 = this$0.getBinding().imgSecondTeam.getDrawable();
                final ShareBinding inflate = ShareBinding.inflate(LayoutInflater.from(this$0));
                TextView textView5 = inflate.teamsText;
                Context context = inflate.root.getContext();
                // A missing team passes null as its format argument instead of leaving that slot
                // out.
                Object[] objArr = new Object[2];
                NewTeamPreviewModel newTeamPreviewModel = newSeriesModel4.firstTeam;
                objArr[0] = newTeamPreviewModel != null ? newTeamPreviewModel.name : null;
                NewTeamPreviewModel newTeamPreviewModel2 = newSeriesModel4.secondTeam;
                if (newTeamPreviewModel2 != null) {
                    str4 = newTeamPreviewModel2.name;
                }
                objArr[1] = str4;
                textView5.setText(context.getString(R.string.share_team, objArr));
                TextView textView6 = inflate.dateText;
                textView6.setText(AppUtils.formatDateTime(newSeriesModel4.start));
                inflate.leagueText.setText(newSeriesModel4.leagueName);
                inflate.typeText.setText(AppUtils.seriesTypeLabel(newSeriesModel4.type));
                inflate.firstLogo.setImageDrawable(drawable);
                inflate.secondLogo.setImageDrawable(drawable2);
                LinearLayout frameLayout = inflate.root;
                // ShareHelper receives the filled root view and the activity; nothing in this
                // method enables imgShare again afterwards.
                ShareHelper.share(frameLayout, this$0);
                return;
            default:
                this$0.onBackPressed();
                return;
        }
    }
}
