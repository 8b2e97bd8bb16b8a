/*
 * Handles a bottom sheet button click by clearing the owner's dialog-needs-showing state, asking
 * the StreamLauncher to open the stream, and then dismissing the sheet. The context, link,
 * analytics id, screen name and flag passed to the launcher are all captured at construction, so
 * the call uses the values present when the listener was built.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissAndOpenLinkListener implements View.OnClickListener {
    public final StreamLauncher owner;
    public final Context context;
    public final String link;
    public final String analyticId;
    public final String screensName;
    public final boolean flag;
    public final BottomSheetDialog dialog;// a bottom sheet

    public DismissAndOpenLinkListener(StreamLauncher streamLauncher, Activity activity, String screenName, String analyticId, String screensName, boolean flag, BottomSheetDialog bottomSheet) {
        this.owner = streamLauncher;
        this.context = activity;
        this.link = screenName;
        this.analyticId = analyticId;
        this.screensName = screensName;
        this.flag = flag;
        this.dialog = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        StreamLauncher owner = this.owner;
        Context contex2 = this.context;
        String farsiLink = this.link;
        String analyticId = this.analyticId;
        String sn = this.screensName;
        boolean isFarsi = this.flag;
        AppCompatDialog dialog = this.dialog;
        // This is cleared before opening, so the owner's dialog-show state is already false when
        // openTwitchStream runs.
        owner.setDialogNeedShow(false);
        owner.openTwitchStream(contex2, farsiLink, analyticId, sn, isFarsi);
        dialog.dismiss();

    }

}
