/*
 * A RecyclerView holder that keeps its item view as a field and binds nothing else.
 */
package premium;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public EmptyViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
