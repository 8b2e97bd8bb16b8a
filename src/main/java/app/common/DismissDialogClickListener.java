/*
 * Dismisses the captured MaterialDialog when the view is clicked.
 */
package app.common;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDialog dialog;

    public DismissDialogClickListener(MaterialDialog modalDialog, int liczba) {
        this.mode = liczba;
        this.dialog = modalDialog;
    }

    @Override
    public final void onClick(View view) {
        // The mode 0 branch and every other mode both dismiss the dialog, so the stored mode does
        // not change the outcome.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

}
