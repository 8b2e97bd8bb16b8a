/*
 * Click handler for the match preview screen with four actions picked by type, each reading state
 * from the same NewPreviewActivity. Type 0 opens the first team's profile and logs that team's id.
 * Type 1 opens the tournament screen for the series' league. Type 2 logs a chat event and opens
 * the match chat with the series and chat ids. Any other type asks the presenter to reload the
 * series and chat. A missing seriesModel does not stop types 0 to 2, which pass null values on;
 * the reload branch throws when presenter, seriesId or chatId has not been set.
 */
package app.ui.listeners;

import android.view.View;

import app.analytics.AppAnalytics;

import cyber.ru.App;
import cyber.ru.activities.NewMatchChatActivity;
import cyber.ru.activities.NewPreviewActivity;
import cyber.ru.activities.NewTournamentActivity;
import cyber.ru.model.NewTeamPreviewModel;
import cyber.ru.series.NewSeriesModel;

import app.presenter.SeriesPresenter;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class PreviewClickListener3 implements View.OnClickListener {
    /**
     * 0 to 2 select the actions listed above; any other value selects the reload.
     */
    public final int type;
    public final NewPreviewActivity activity;

    /**
     * The activity comes first and the type second.
     */
    public PreviewClickListener3(NewPreviewActivity newPreviewActivity, int i) {
        this.type = i;
        this.activity = newPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the branches and null by default, so a branch that finds no model passes null
        // on.
        String str = null;
        NewPreviewActivity newPreviewActivity;
        switch (type) {
            case 0:
                newPreviewActivity = activity;

                Intrinsics.checkNotNullParameter(newPreviewActivity, "this$0");
                NewSeriesModel newSeriesModel = newPreviewActivity.seriesModel;
                newPreviewActivity.openTeamProfile(newSeriesModel != null ? newSeriesModel.firstTeam : null);
                App app = App.instance;
                AppAnalytics analyticsTracker = App.instance.getAnalyticsTracker();
                StringBuilder sb = new StringBuilder();
                newSeriesModel = newPreviewActivity.seriesModel;
                if (newSeriesModel != null) {
                    NewTeamPreviewModel newTeamPreviewModel = newSeriesModel.firstTeam;
                    if (newTeamPreviewModel != null) {
                        str = newTeamPreviewModel.getId();
                    }
                }
                // Appending a null String writes the text null, so an unknown first team is logged
                // as null; the empty-string append adds nothing.
                sb.append(str);
                sb.append("");
                analyticsTracker.logEvent("to_profile_team", sb.toString(), newPreviewActivity.getId());
                return;
            case 1:
                newPreviewActivity = activity;

                Intrinsics.checkNotNullParameter(newPreviewActivity, "this$0");
                Pair[] pairArr = new Pair[1];
                NewSeriesModel newSeriesModel2 = newPreviewActivity.seriesModel;
                if (newSeriesModel2 != null) {
                    str = newSeriesModel2.leagueId;
                }
                // With no series model, the leagueId extra is sent as null.
                pairArr[0] = new Pair("leagueId", str);
                AnkoInternals.internalStartActivity(newPreviewActivity, NewTournamentActivity.class, pairArr);
                return;
            case 2:
                newPreviewActivity = activity;

                Intrinsics.checkNotNullParameter(newPreviewActivity, "this$0");
                App app2 = App.instance;
                // The event is logged with the value fab before the chat screen starts.
                App.instance.getAnalyticsTracker().logEvent("to_chat", "fab", newPreviewActivity.getId());
                Pair[] pairArr2 = new Pair[2];
                NewSeriesModel newSeriesModel3 = newPreviewActivity.seriesModel;
                // Both ids come from the same read of seriesModel, so they describe one series or
                // are both null.
                str = newSeriesModel3 != null ? newSeriesModel3.id : null;
                pairArr2[0] = new Pair("match_id", str);
                pairArr2[1] = new Pair("chat_id", newSeriesModel3 != null ? newSeriesModel3.chatId : null);
                AnkoInternals.internalStartActivity(newPreviewActivity, NewMatchChatActivity.class, pairArr2);
                return;
            default:
                newPreviewActivity = activity;

                Intrinsics.checkNotNullParameter(newPreviewActivity, "this$0");
                // presenter3, seriesId and chatId are checked in that order; the first one that is
                // unset throws UninitializedPropertyAccessException with its name, so
                // loadSeriesAndChat runs only when all three are present.
                SeriesPresenter seriesPresenter = newPreviewActivity.presenter3;
                if (seriesPresenter != null) {
                    String str2 = newPreviewActivity.seriesId;
                    if (str2 != null) {
                        String str3 = newPreviewActivity.chatId;
                        if (str3 != null) {
                            seriesPresenter.loadSeriesAndChat(str2, str3);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("chatId");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("seriesId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
        }
    }
}
