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
import app.model.ContentItem;
import app.model.TourneyModel;
import app.model.UrlBuilder;
import app.ui.apps.AppViewHolder;
import app.ui.binding.ShareCardBinding;
import app.ui.binding.TournamentShareBinding;
import listener.ItemListener;
import listener.SeriesListener;
import app.ui.items.ActiveStreamViewHolder;
import app.ui.items.FavoritesViewHolder;
import app.ui.items.PlayerViewHolder;
import app.ui.loadmore.LoadMoreItem;
import app.ui.loadmore.LoadMoreViewHolder;
import app.ui.match.PlayerRow;
import app.ui.match.TeamRow;
import app.ui.odds.OddsItem;
import app.ui.odds.OddsViewHolder;
import app.common.ShareHelper;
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

/**
 * One listener class serves many unrelated click sites. type picks the branch, and clickListener
 * and model must hold exactly the types that branch casts to, or onClick fails with
 * ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object clickListener;
    public final Object model;
    // Selects which captured click handler this listener stands for.
    public final int type;

    public ActionClickListener(int type, Object clickListener, Object model) {
        this.type = type;
        this.clickListener = clickListener;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Default link for case 6. It stays empty unless an odds link is found, so the bookmaker
        // callback never receives null.
        String str2 = "";
        switch (this.type) {
            case 0:
                ErrorActivity errorActivity = (ErrorActivity) this.clickListener;
                q1.a_2 r = (q1.a_2) this.model;
                wf.j_2<Object>[] bindingProperties = ErrorActivity.PROPERTIES;
                qf.k_2.f(errorActivity, "this$0");
                // Case 0 restarts the app flow from SplashActivity and hands r along with the
                // intent.
                o1.c_2.e(errorActivity, new Intent(errorActivity, SplashActivity.class), r);
                return;
            case 1:
                NewPlayerActivity newPlayerActivity = (NewPlayerActivity) this.clickListener;
                NewPlayerModel playerModel = (NewPlayerModel) this.model;
                wf.j_2<Object>[] bindingProperties2 = NewPlayerActivity.PROPERTIES;
                qf.k_2.f(newPlayerActivity, "this$0");
                qf.k_2.f(playerModel, "$player");
                App instance2 = App.instance;
                // The share event is logged on every tap, even when the button is already disabled
                // and no share follows.
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "player", newPlayerActivity.getId());
                // Cases 1-4 disable btnShare before building the card, so repeated taps are
                // ignored. Nothing in this listener enables it again.
                if (newPlayerActivity.getBinding().btnShare.isEnabled()) {
                    newPlayerActivity.getBinding().btnShare.setEnabled(false);
                    // The card reuses whatever drawable ivAvatar shows at tap time instead of
                    // loading the image again.
                    Drawable image = newPlayerActivity.getBinding().ivAvatar.getDrawable();
                    ShareCardBinding cardBinding = ShareCardBinding.inflatePlayer(LayoutInflater.from(newPlayerActivity));
                    ((TextView) cardBinding.titleText).setText(playerModel.nick);
                    ((ImageView) cardBinding.logoImage).setImageDrawable(image);
                    FrameLayout root = cardBinding.getRoot();
                    qf.k_2.e(root, "binding.root");
                    ShareHelper.shareView(root, newPlayerActivity);
                    return;
                }
                return;
            case 2:
                // Same flow as case 1, but with the team name and ivLogo.
                NewTeamActivity newTeamActivity = (NewTeamActivity) this.clickListener;
                NewTeamModel model2 = (NewTeamModel) this.model;
                wf.j_2<Object>[] bindingProperties3 = NewTeamActivity.PROPERTIES;
                qf.k_2.f(newTeamActivity, "this$0");
                qf.k_2.f(model2, "$model");
                App instance22 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "team", newTeamActivity.getId());
                if (newTeamActivity.getBinding().btnShare.isEnabled()) {
                    newTeamActivity.getBinding().btnShare.setEnabled(false);
                    Drawable image2 = newTeamActivity.getBinding().ivLogo.getDrawable();
                    ShareCardBinding cardBinding2 = ShareCardBinding.inflateTeam(LayoutInflater.from(newTeamActivity));
                    ((TextView) cardBinding2.titleText).setText(model2.name);
                    ((ImageView) cardBinding2.logoImage).setImageDrawable(image2);
                    FrameLayout root2 = cardBinding2.getRoot();
                    qf.k_2.e(root2, "binding.root");
                    ShareHelper.shareView(root2, newTeamActivity);
                    return;
                }
                return;
            // Case 3 repeats case 1 for PlayerActivity.
            case 3:
                PlayerActivity playerActivity = (PlayerActivity) this.clickListener;
                PlayerModel model3 = (PlayerModel) this.model;
                wf.j_2<Object>[] bindingProperties4 = PlayerActivity.PROPERTIES;
                qf.k_2.f(playerActivity, "this$0");
                qf.k_2.f(model3, "$player");
                App instance23 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "player", playerActivity.getId());
                if (playerActivity.getBinding().btnShare.isEnabled()) {
                    playerActivity.getBinding().btnShare.setEnabled(false);
                    Drawable image3 = playerActivity.getBinding().ivAvatar.getDrawable();
                    ShareCardBinding cardBinding3 = ShareCardBinding.inflatePlayer(LayoutInflater.from(playerActivity));
                    ((TextView) cardBinding3.titleText).setText(model3.nick);
                    ((ImageView) cardBinding3.logoImage).setImageDrawable(image3);
                    FrameLayout root3 = cardBinding3.getRoot();
                    qf.k_2.e(root3, "binding.root");
                    ShareHelper.shareView(root3, playerActivity);
                    return;
                }
                return;
            case 4:
                TournamentActivity tournamentActivity = (TournamentActivity) this.clickListener;
                TourneyModel model4 = (TourneyModel) this.model;
                wf.j_2<Object>[] bindingProperties5 = TournamentActivity.PROPERTIES;
                qf.k_2.f(tournamentActivity, "this$0");
                qf.k_2.f(model4, "$tournament");
                App instance24 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("share", "tournament", tournamentActivity.getId());
                if (tournamentActivity.getBinding().btnShare.isEnabled()) {
                    tournamentActivity.getBinding().btnShare.setEnabled(false);
                    Drawable image4 = tournamentActivity.getBinding().ivLogo.getDrawable();
                    // Tournaments use their own share layout, with tournamentText and
                    // tournamentImage in place of titleText and logoImage.
                    TournamentShareBinding tournamentBinding = TournamentShareBinding.inflate(LayoutInflater.from(tournamentActivity));
                    ((TextView) tournamentBinding.tournamentText).setText(model4.name);
                    tournamentBinding.tournamentImage.setImageDrawable(image4);
                    FrameLayout root4 = tournamentBinding.root;
                    qf.k_2.e(root4, "binding.root");
                    ShareHelper.shareView(root4, tournamentActivity);
                    return;
                }
                return;
            case 5:
                AppViewHolder appViewHolder = (AppViewHolder) this.clickListener;
                pf.l_2 onAppClickListener = (pf.l_2) this.model;
                wf.j_2<Object>[] propertyArr = AppViewHolder.PROPERTIES;
                qf.k_2.f(appViewHolder, "this$0");
                qf.k_2.f(onAppClickListener, "$onAppClickListener");
                AppModel appModel = appViewHolder.appModel;
                if (appModel != null) {
                    String url = appModel.url;
                    // A url matching the "http:" or "https:" check is parsed as it stands. Any
                    // other non-null url gets "https:" joined in front by UrlBuilder.concat. A
                    // null url skips both checks.
                    Uri parse = Uri.parse((url == null || yf.n_2.X(url, "http:", false) || yf.n_2.X(url, "https:", false)) ? url : UrlBuilder.concat("https:", url));
                    qf.k_2.e(parse, "parse(url)");
                    onAppClickListener.invoke(parse);
                    return;
                }
                // If appModel is unset at click time, this branch ends in a thrown
                // NullPointerException (throw null) rather than a return.
                qf.k_2.m("appModel");
                throw null;
            case 6:
                pf.l_2 onOpenBookmakerLink = (pf.l_2) this.clickListener;
                OddsViewHolder holder = (OddsViewHolder) this.model;
                wf.j_2<Object>[] bindingProperties6 = OddsViewHolder.PROPERTIES;
                qf.k_2.f(onOpenBookmakerLink, "$onOpenBookmakerLink");
                qf.k_2.f(holder, "this$0");
                OddsItem oddsItem = holder.item;
                // The holder must have an item bound before it can be clicked, or the click
                // throws.
                if (oddsItem == null) {
                    qf.k_2.m("item");
                    throw null;
                }
                NewOddLineModel newOddLineModel = oddsItem.model.oddLine;
                // A missing link at any step (oddLine, odds or oddsLink) falls back to the empty
                // default.
                if (newOddLineModel != null) {
                    NewOddModel odds = newOddLineModel.odds;
                    if (odds != null && odds.oddsLink != null) {
                        str2 = odds.oddsLink;
                    }
                }
                onOpenBookmakerLink.invoke(str2);
                return;
            case 7:
                pf.l_2 loadMoreListener = (pf.l_2) this.clickListener;
                LoadMoreViewHolder holder2 = (LoadMoreViewHolder) this.model;
                wf.j_2<Object>[] bindingProperties7 = LoadMoreViewHolder.PROPERTIES;
                qf.k_2.f(loadMoreListener, "$loadMoreListener");
                qf.k_2.f(holder2, "this$0");
                LoadMoreItem loadMoreItem = holder2.item;
                if (loadMoreItem != null) {
                    // Forwards the page stored in the bound item. An unbound holder throws instead
                    // of loading.
                    loadMoreListener.invoke(loadMoreItem.page);
                    return;
                } else {
                    qf.k_2.m("item");
                    throw null;
                }
            case 8:
                FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) this.clickListener;
                pf.l_2 contentClickListener = (pf.l_2) this.model;
                wf.j_2<Object>[] propertyArr2 = FavoritesViewHolder.PROPERTIES;
                qf.k_2.f(favoritesViewHolder, "this$0");
                qf.k_2.f(contentClickListener, "$contentClickListener");
                ContentItem currentItem = favoritesViewHolder.currentItem;
                // The click is ignored when no item is bound or the item has no id.
                if (currentItem != null) {
                    String contentId = currentItem.id;
                    if (contentId != null) {
                        contentClickListener.invoke(contentId);
                    }
                }
                return;
            case 9:
                ItemListener callback = (ItemListener) this.clickListener;
                RecyclerView.ViewHolder playerHolder = (PlayerViewHolder) this.model;
                wf.j_2<Object>[] bindingProperties8 = PlayerViewHolder.PROPERTIES;
                qf.k_2.f(callback, "$callback");
                qf.k_2.f(playerHolder, "this$0");
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // being removed or before layout. That value goes to onIndex unfiltered.
                callback.onIndex(playerHolder.getAdapterPosition());
                return;
            case 10:
                SeriesListener callback2 = (SeriesListener) this.clickListener;
                ActiveStreamViewHolder holder3 = (ActiveStreamViewHolder) this.model;
                wf.j_2<Object>[] bindingProperties9 = ActiveStreamViewHolder.PROPERTIES;
                qf.k_2.f(callback2, "$callback");
                qf.k_2.f(holder3, "this$0");
                // The position result is discarded. The callback receives the holder itself.
                holder3.getAdapterPosition();
                callback2.onSeriesUpdated(holder3);
                return;
            case 11:
                pf.l_2 playerListener = (pf.l_2) this.clickListener;
                TeamRow teamRow = (TeamRow) this.model;
                qf.k_2.f(playerListener, "$playerListener");
                qf.k_2.f(teamRow, "$this_with");
                // Case 11 hands the listener a nick, while case 12 hands a player id. Each caller
                // must expect its own value.
                playerListener.invoke(teamRow.radiant.nick);
                return;
            case 12:
                pf.l_2 playerListener2 = (pf.l_2) this.clickListener;
                PlayerRow playerRow = (PlayerRow) this.model;
                qf.k_2.f(playerListener2, "$playerListener");
                qf.k_2.f(playerRow, "$this_with");
                playerListener2.invoke(playerRow.player.id);
                return;
            case 13:
                NewSeriesActivity newSeriesActivity = (NewSeriesActivity) this.clickListener;
                NewSeriesModel model5 = (NewSeriesModel) this.model;
                wf.j_2<Object>[] bindingProperties10 = NewSeriesActivity.PROPERTIES;
                qf.k_2.f(newSeriesActivity, "this$0");
                qf.k_2.f(model5, "$model");
                // The series' leagueId is the only value sent along, under the key "leagueId".
                qf.j_2.f(newSeriesActivity, NewTournamentActivity.class, new ff.e_2[]{new ff.e_2<>("leagueId", model5.leagueId)});
                return;
            // Any type not listed above lands here and must carry a Context and an r1.f_2.
            // this_show is dismissed only after the NotificationActivity start request.
            default:
                Context context = (Context) this.clickListener;
                r1.f_2 this_show = (r1.f_2) this.model;
                qf.k_2.f(context, "$context");
                qf.k_2.f(this_show, "$this_show");
                context.startActivity(new Intent(context, NotificationActivity.class));
                this_show.dismiss();
                return;
        }
    }
}
