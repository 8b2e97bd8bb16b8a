/*
 * Records stream app index 1 on the owner, where SelectFirstOptionListener records 0. It then
 * clears the title's selection, marks the clicked view selected and enables both option buttons,
 * skipping any view that is null.
 */
package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class SelectSecondOptionListener implements View.OnClickListener {
    public final StreamLauncher owner;
    public final AppCompatTextView optionTitle;
    public final AppCompatButton optionButtonA;
    public final AppCompatButton optionButtonB;

    public SelectSecondOptionListener(StreamLauncher owner, AppCompatTextView optionTitle, AppCompatButton optionButtonA, AppCompatButton optionButtonB) {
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
        // SelectFirstOptionListener writes 0 through the same setter, so whichever option was
        // clicked last is the one stored.
        owner.setStreamApp(1);
        if (optionTitle != null) {
            optionTitle.setSelected(false);
        }
        // The clicked view itself, not a stored field, receives the selected state, so this
        // listener has to be attached to the option view.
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
