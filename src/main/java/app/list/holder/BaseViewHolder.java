package app.list.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses supply bind() and recycle(). No item view is given at construction.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind();

    public abstract void recycle();

    protected BaseViewHolder() {
        super(null);
    }
}
