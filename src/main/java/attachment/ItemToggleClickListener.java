/*
 * Forwards a click on an attachment row to the adapter's listener as onItemClicked, passing the
 * position stored at construction.
 */
package attachment;

import android.view.View;

import java.util.Objects;

public final class ItemToggleClickListener implements View.OnClickListener {
    public final AttachmentAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        AttachmentAdapter adapter = this.owner;
        int position = this.position;
        Objects.requireNonNull(adapter, "this$0");
        // The listener is fetched from the adapter on every click, so whichever listener the
        // adapter holds at click time receives the call.
        cyber.ru.feedback.AttachmentListener listener = adapter.getListener();
        listener.onItemClicked(position);
    }

    public ItemToggleClickListener(AttachmentAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }
}
