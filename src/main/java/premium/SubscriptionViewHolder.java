/*
 * Wraps a subscription row binding, handing its root to RecyclerView as the item view and keeping
 * the binding for onBindViewHolder to fill.
 */
package premium;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SubscriptionItemBinding;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;

    public final SubscriptionItemBinding binding;

    public SubscriptionViewHolder(SubscriptionItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
