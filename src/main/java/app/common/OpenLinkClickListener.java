/*
 * Opens the stream through the StreamLauncher with the context, link, analytics id, screen name
 * and flag captured at construction, then dismisses the bottom sheet. Unlike
 * DismissAndOpenLinkListener, it leaves the owner's dialog-show state untouched.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final StreamLauncher owner;
    public final Context context;
    public final String link;
    public final String analyticId;
    public final String screensName;
    public final boolean flag;
    public final BottomSheetDialog dialog;// a bottom sheet

    public OpenLinkClickListener(StreamLauncher streamLauncher, Activity activity, String screenName, String analyticId, String screensName, boolean flag, BottomSheetDialog bottomSheet) {
        this.owner = streamLauncher;
        this.context = activity;
        // The constructor argument named screenName is stored as link and becomes the second
        // argument of openTwitchStream.
        this.link = screenName;
        this.analyticId = analyticId;
        this.screensName = screensName;
        this.flag = flag;
        this.dialog = bottomSheet;
    }

    @Override// bottom sheet open link button listener
    public final void onClick(View link) {
        StreamLauncher owner = this.owner;
        Context contex2 = this.context;
        String farsiLink = this.link;
        String analyticId = this.analyticId;
        String sn = this.screensName;
        boolean isFarsi = this.flag;
        AppCompatDialog dialog = this.dialog;
        // Opening runs before dismissal, so the sheet stays visible until the launch call returns.
        owner.openTwitchStream(contex2, farsiLink, analyticId, sn, isFarsi);
        dialog.dismiss();// close prompt

    }

}
