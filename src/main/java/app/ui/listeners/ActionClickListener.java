/*
 * Routes a click to one of fifteen branches (types 0 to 13 plus a default) chosen by the int type.
 * Two Object fields carry that branch's receiver and data, and onClick casts both to the classes
 * the branch expects. Types 1 to 4 log a share event, disable the screen's share button, and pass
 * ShareHelper.share a freshly inflated card showing the screen's current image and name. Types 5
 * to 12 pass a value taken from a view holder or a model row to a callback, type 0 restarts the
 * app, and type 13 and the default start an activity. Each type must be paired with objects of the
 * matching classes, since a mismatch fails only when the view is clicked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.AppModel;
import app.model.NewFavoritesModel;
import app.model.TourneyModel;
import app.ui.apps.AppViewHolder;
import app.ui.binding.ShareCardBinding;
import app.ui.binding.TournamentShareBinding;
import listener.ItemListener;
import listener.SeriesListener;
import app.ui.items.ActiveStreamViewHolder;
import app.ui.items.FavoritesViewHolder;
import app.ui.items.PlayerViewHolder;
import app.calendar3.LoadingItem;
import app.calendar3.LoadMoreViewHolder;
import match.model.NewMatchStatisticModel;
import match.model.MatchStatisticModel;
import calendar.child.NewChildModel;
import calendar.child.TournamentChildViewHolder;
import app.common.ShareHelper;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.afollestad.materialdialogs.MaterialDialog;
import cyber.ru.App;
import cyber.ru.activities.ErrorActivity;
import cyber.ru.activities.NewPlayerActivity;
import cyber.ru.activities.NewTeamActivity;
import cyber.ru.activities.NewTournamentActivity;
import cyber.ru.activities.NotificationActivity;
import cyber.ru.activities.PlayerActivity;
import cyber.ru.activities.SplashActivity;
import cyber.ru.activities.TournamentActivity;
import cyber.ru.calendar.new_main.NewOddLineModel;
import cyber.ru.calendar.new_main.NewOddModel;
import cyber.ru.model.NewPlayerModel;
import cyber.ru.model.NewTeamModel;
import cyber.ru.model.PlayerModel;
import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.NewSeriesModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The first captured object, whose class depends on type: an activity for 0 to 4 and 13, a
     * view holder for 5 and 8, a callback for 6, 7 and 9 to 12, and a Context for the default
     * branch.
     */
    public final Object clickListener;
    /**
     * The second captured object: a crash config for 0, a model for 1 to 4 and 11 to 13, a
     * callback for 5 and 8, a view holder for 6, 7, 9 and 10, and a MaterialDialog for the default
     * branch.
     */
    public final Object model;
    // Selects which captured click handler this listener stands for.
    public final int type;

    /**
     * Stores the values with no checks; a type paired with objects of other classes is caught only
     * by the ClassCastException that onClick's casts throw at click time.
     */
    public ActionClickListener(int type, Object clickListener, Object model) {
        this.type = type;
        this.clickListener = clickListener;
        this.model = model;
    }

    /**
     * Each branch first casts both fields, then Intrinsics.checkNotNullParameter throws a
     * NullPointerException naming the captured value if either is null, before any work is done.
     * Every branch ends in return or throw, so none falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read only by type 6, where it is replaced by the odds link when one is found; every
        // other path leaves it as set here.
        String str2 = "";
        switch (this.type) {
            case 0:
                ErrorActivity errorActivity = (ErrorActivity) this.clickListener;
                CaocConfig r = (CaocConfig) this.model;
                Intrinsics.checkNotNullParameter(errorActivity, "this$0");
                // The ErrorActivity serves as the Context for both the restart call and the
                // SplashActivity intent, and the config from model is passed to
                // CustomActivityOnCrash unchanged.
                CustomActivityOnCrash.restartApplicationWithIntent(errorActivity, new Intent(errorActivity, SplashActivity.class), r);
                return;
            case 1:
                NewPlayerActivity newPlayerActivity = (NewPlayerActivity) this.clickListener;
                NewPlayerModel playerModel = (NewPlayerModel) this.model;
                Intrinsics.checkNotNullParameter(newPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(playerModel, "$player");
                App instance2 = App.instance;
                // The share event is logged before the enabled check, so a call that finds the
                // button already disabled is still logged.
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "player", newPlayerActivity.getId());
                // The button's enabled flag keeps a second card from being built: the first pass
                // disables it and nothing in this class enables it again, so a later call here
                // only logs.
                if (newPlayerActivity.getBinding().btnShare.isEnabled()) {
                    newPlayerActivity.getBinding().btnShare.setEnabled(false);
                    // The avatar comes from the drawable the screen already shows, so the card
                    // matches what is on screen at click time without loading the image again.
                    Drawable image = newPlayerActivity.getBinding().ivAvatar.getDrawable();
                    // The card is inflated without a parent; only its root is given to
                    // ShareHelper.share, together with the activity.
                    ShareCardBinding cardBinding = ShareCardBinding.inflatePlayer(LayoutInflater.from(newPlayerActivity));
                    ((TextView) cardBinding.content).setText(playerModel.getNick());
                    ((ImageView) cardBinding.image).setImageDrawable(image);
                    FrameLayout root = cardBinding.getContainer();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    ShareHelper.share(root, newPlayerActivity);
                    return;
                }
                return;
            case 2:
                // Team version of the type 1 flow: it logs under "team", reads the logo view
                // instead of the avatar, uses the team card layout and writes the team name.
                NewTeamActivity newTeamActivity = (NewTeamActivity) this.clickListener;
                NewTeamModel model2 = (NewTeamModel) this.model;
                Intrinsics.checkNotNullParameter(newTeamActivity, "this$0");
                Intrinsics.checkNotNullParameter(model2, "$model");
                App instance22 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "team", newTeamActivity.getId());
                if (newTeamActivity.getBinding().btnShare.isEnabled()) {
                    newTeamActivity.getBinding().btnShare.setEnabled(false);
                    Drawable image2 = newTeamActivity.getBinding().ivLogo.getDrawable();
                    ShareCardBinding cardBinding2 = ShareCardBinding.inflateTeam(LayoutInflater.from(newTeamActivity));
                    ((TextView) cardBinding2.content).setText(model2.getName());
                    ((ImageView) cardBinding2.image).setImageDrawable(image2);
                    FrameLayout root2 = cardBinding2.getContainer();
                    Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                    ShareHelper.share(root2, newTeamActivity);
                    return;
                }
                return;
            case 3:
                // Same steps as type 1 for PlayerActivity and PlayerModel, with the same player
                // card layout and the nick as its text.
                PlayerActivity playerActivity = (PlayerActivity) this.clickListener;
                PlayerModel model3 = (PlayerModel) this.model;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                Intrinsics.checkNotNullParameter(model3, "$player");
                App instance23 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "player", playerActivity.getId());
                if (playerActivity.getBinding().btnShare.isEnabled()) {
                    playerActivity.getBinding().btnShare.setEnabled(false);
                    Drawable image3 = playerActivity.getBinding().ivAvatar.getDrawable();
                    ShareCardBinding cardBinding3 = ShareCardBinding.inflatePlayer(LayoutInflater.from(playerActivity));
                    ((TextView) cardBinding3.content).setText(model3.getNick());
                    ((ImageView) cardBinding3.image).setImageDrawable(image3);
                    FrameLayout root3 = cardBinding3.getContainer();
                    Intrinsics.checkNotNullExpressionValue(root3, "binding.root");
                    ShareHelper.share(root3, playerActivity);
                    return;
                }
                return;
            case 4:
                // Tournament version of the share flow; TournamentShareBinding is read through
                // tournamentText, tournamentImage and rootView instead of ShareCardBinding's
                // content, image and getContainer().
                TournamentActivity tournamentActivity = (TournamentActivity) this.clickListener;
                TourneyModel model4 = (TourneyModel) this.model;
                Intrinsics.checkNotNullParameter(tournamentActivity, "this$0");
                Intrinsics.checkNotNullParameter(model4, "$tournament");
                App instance24 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "tournament", tournamentActivity.getId());
                if (tournamentActivity.getBinding().btnShare.isEnabled()) {
                    tournamentActivity.getBinding().btnShare.setEnabled(false);
                    Drawable image4 = tournamentActivity.getBinding().ivLogo.getDrawable();
                    TournamentShareBinding tournamentBinding = TournamentShareBinding.inflate(LayoutInflater.from(tournamentActivity));
                    ((TextView) tournamentBinding.tournamentText).setText(model4.getName());
                    tournamentBinding.tournamentImage.setImageDrawable(image4);
                    FrameLayout root4 = tournamentBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root4, "binding.root");
                    ShareHelper.share(root4, tournamentActivity);
                    return;
                }
                return;
            case 5:
                AppViewHolder appViewHolder = (AppViewHolder) this.clickListener;
                Function1 onAppClickListener = (Function1) this.model;
                Intrinsics.checkNotNullParameter(appViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(onAppClickListener, "$onAppClickListener");
                // appModel is read from the holder at click time, so the link follows the app the
                // holder was last bound to; a holder never bound reaches the throw below instead.
                AppModel appModel = appViewHolder.appModel;
                if (appModel != null) {
                    String url = appModel.getUrl();
                    // A url matching the "http:" or "https:" check is parsed as it stands. Any
                    // other non-null url gets "https:" joined in front. A
                    // null url skips both checks.
                    Uri parse = Uri.parse((url == null || url.startsWith("http:") || url.startsWith("https:")) ? url : "https:" + url);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                    // The callback receives a parsed Uri, never the raw url string.
                    onAppClickListener.invoke(parse);
                    return;
                }
                // Intrinsics.throwUninitializedPropertyAccessException throws, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("appModel");
                throw null;
            case 6:
                Function1 onOpenBookmakerLink = (Function1) this.clickListener;
                TournamentChildViewHolder holder = (TournamentChildViewHolder) this.model;
                Intrinsics.checkNotNullParameter(onOpenBookmakerLink, "$onOpenBookmakerLink");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // A bound item is required; an unbound holder throws before any link is looked up.
                NewChildModel oddsItem = holder.item;
                if (oddsItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // Only the odd line, its odds and the oddsLink are null-checked; a missing one at
                // any step leaves str2 as set above, and the callback is still invoked with it.
                NewOddLineModel newOddLineModel = oddsItem.getSeries().getOddLine();
                if (newOddLineModel != null) {
                    NewOddModel odds = newOddLineModel.getOdds();
                    if (odds != null && odds.oddsLink != null) {
                        str2 = odds.oddsLink;
                    }
                }
                onOpenBookmakerLink.invoke(str2);
                return;
            case 7:
                Function1 loadMoreListener = (Function1) this.clickListener;
                LoadMoreViewHolder holder2 = (LoadMoreViewHolder) this.model;
                Intrinsics.checkNotNullParameter(loadMoreListener, "$loadMoreListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                // The item is read at click time, so the direction comes from the holder's latest
                // binding.
                LoadingItem loadMoreItem = holder2.getLoadingItem();
                if (loadMoreItem != null) {
                    // Forwards the direction stored in the bound item. An unbound holder throws instead
                    // of loading.
                    loadMoreListener.invoke(loadMoreItem.getDirection());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            case 8:
                FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) this.clickListener;
                Function1 contentClickListener = (Function1) this.model;
                Intrinsics.checkNotNullParameter(favoritesViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(contentClickListener, "$contentClickListener");
                // Unlike types 5 to 7, an unbound holder or an item with a null id is ignored
                // here, without calling the callback or throwing.
                NewFavoritesModel currentItem = favoritesViewHolder.currentItem;
                if (currentItem != null) {
                    String contentId = currentItem.getId();
                    if (contentId != null) {
                        contentClickListener.invoke(contentId);
                    }
                }
                return;
            case 9:
                ItemListener callback = (ItemListener) this.clickListener;
                RecyclerView.ViewHolder playerHolder = (PlayerViewHolder) this.model;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(playerHolder, "this$0");
                // The position is read at click time, so it reflects moves since binding;
                // RecyclerView reports NO_POSITION (-1) for a holder without a current position,
                // and that value is passed on unchanged.
                callback.onIndex(playerHolder.getAdapterPosition());
                return;
            case 10:
                SeriesListener callback2 = (SeriesListener) this.clickListener;
                ActiveStreamViewHolder holder3 = (ActiveStreamViewHolder) this.model;
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                Intrinsics.checkNotNullParameter(holder3, "this$0");
                holder3.getAdapterPosition();
                // The callback receives the holder itself, not a position.
                callback2.onSeriesUpdated(holder3);
                return;
            case 11:
                Function1 playerListener = (Function1) this.clickListener;
                MatchStatisticModel teamRow = (MatchStatisticModel) this.model;
                Intrinsics.checkNotNullParameter(playerListener, "$playerListener");
                Intrinsics.checkNotNullParameter(teamRow, "$this_with");
                // Case 11 hands the listener the Radiant player's Int id, while case 12 hands the Dire
                // player's String id. Each caller must expect its own value.
                playerListener.invoke(teamRow.getRadiant().getPlayerId());
                return;
            case 12:
                Function1 playerListener2 = (Function1) this.clickListener;
                NewMatchStatisticModel playerRow = (NewMatchStatisticModel) this.model;
                Intrinsics.checkNotNullParameter(playerListener2, "$playerListener");
                Intrinsics.checkNotNullParameter(playerRow, "$this_with");
                playerListener2.invoke(playerRow.getDire().getPlayerId());
                return;
            case 13:
                NewSeriesActivity newSeriesActivity = (NewSeriesActivity) this.clickListener;
                NewSeriesModel model5 = (NewSeriesModel) this.model;
                Intrinsics.checkNotNullParameter(newSeriesActivity, "this$0");
                Intrinsics.checkNotNullParameter(model5, "$model");
                // Starts NewTournamentActivity through Anko with a single extra, "leagueId",
                // copied from the series model's leagueId.
                AnkoInternals.internalStartActivity(newSeriesActivity, NewTournamentActivity.class, new Pair[]{new Pair<>("leagueId", model5.leagueId)});
                return;
            // Any type not listed above lands here and must carry a Context and a MaterialDialog.
            // this_show is dismissed only after the NotificationActivity start request.
            default:
                Context context = (Context) this.clickListener;
                MaterialDialog this_show = (MaterialDialog) this.model;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(this_show, "$this_show");
                context.startActivity(new Intent(context, NotificationActivity.class));
                this_show.dismiss();
                return;
        }
    }
}
