/*
 * Records the first stream app choice (index 0) on the owner and updates the choice dialog. The
 * title view loses its selected state, the clicked view gains it, and both option buttons are
 * enabled. Each view is null-checked, so a missing view is skipped while the choice is still
 * recorded.
 */
package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class SelectFirstOptionListener implements View.OnClickListener {
    public final StreamLauncher owner;
    public final AppCompatTextView optionTitle;
    public final AppCompatButton optionButtonA;
    public final AppCompatButton optionButtonB;

    public SelectFirstOptionListener(StreamLauncher owner, AppCompatTextView optionTitle, AppCompatButton optionButtonA, AppCompatButton optionButtonB) {
        this.owner = owner;
        this.optionTitle = optionTitle;
        this.optionButtonA = optionButtonA;
        this.optionButtonB = optionButtonB;
    }

    @Override
    public void onClick(View selectedOption) {
        StreamLauncher owner = this.owner;
        View optionTitle = this.optionTitle;
        View optionButtonA = this.optionButtonA;
        View optionButtonB = this.optionButtonB;
        // The choice is stored before any view is touched, so it is saved even when every view is
        // null.
        owner.setStreamApp(0);
        if (optionTitle != null) {// update dialog UI option selection
            optionTitle.setSelected(false);
        }
        if (selectedOption != null) {
            selectedOption.setSelected(true);
        }
        if (optionButtonA != null) {
            optionButtonA.setEnabled(true);
        }
        if (optionButtonB != null) {
            optionButtonB.setEnabled(true);
        }
    }

}
