package app.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses supply bind() and recycle(), and the item view at construction.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind();

    public abstract void recycle();

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
