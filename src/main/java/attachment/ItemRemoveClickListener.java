/*
 * Forwards a click on an attachment row's remove control to the adapter's listener as
 * onItemRemoved, passing the position captured when this listener was built.
 */
package attachment;

import android.view.View;

import java.util.Objects;

public final class ItemRemoveClickListener implements View.OnClickListener {
    public final AttachmentAdapter owner;
    /**
     * The index reported to the listener; it is set only by the constructor.
     */
    public final int position;

    @Override
    public final void onClick(View it) {
        AttachmentAdapter adapter = this.owner;
        int position = this.position;
        Objects.requireNonNull(adapter, "this$0");
        adapter.getListener().onItemRemoved(position);
    }

    public ItemRemoveClickListener(AttachmentAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }
}
