/*
 * Lists past searches in a RecyclerView as rows made of a single TextView. onCreateViewHolder
 * inflates the row and uses its root directly as the text view. onBindViewHolder shows the entry's
 * name and attaches a click listener built from the adapter and the entry. The list is final but
 * held by reference, so edits to it show on later binds once the adapter is notified.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.cart.ClickDispatcher;
import app.ui.binding.LatestSearchItemBinding;
import k4.c_2;
import app.model.Custom;

import shop.hyperonline.R;

public final class LatestSearchAdapter extends RecyclerView.Adapter {

    /**
     * The list reference cannot be replaced after construction; only its contents can change.
     */
    public final List<Custom> items;

    public final OnLatestSearchClickListener listener;

    public final class LatestSearchViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final LatestSearchItemBinding binding;

        public LatestSearchViewHolder(LatestSearchItemBinding binding) {
            // The row's root view is the TextView itself, held as binding.root.
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface OnLatestSearchClickListener {
        void onItemClick(Custom custom);
    }

    public LatestSearchAdapter(List<Custom> items, OnLatestSearchClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LatestSearchViewHolder holder = (LatestSearchViewHolder) viewHolder;
        c_2.k(holder, "holder");
        // The position must be below getItemCount, which reads this same list.
        Custom custom = this.items.get(position);
        c_2.k(custom, "custom");
        LatestSearchItemBinding binding = holder.binding;
        LatestSearchAdapter latestSearchAdapter = this;
        TextView textView = binding.root;
        String name = custom.getName();
        // A null name is shown as an empty string.
        textView.setText(name == null ? "" : name);
        androidx.emoji2.text.l_2.s(textView);
        textView.setOnClickListener(new ClickDispatcher(latestSearchAdapter, custom, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c_2.k(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest_search_item, parent, false);
        // The row layout has no children to look up. Its root must itself be a TextView, or the
        // cast below throws a ClassCastException.
        Objects.requireNonNull(viewInflate, "rootView");
        TextView root = (TextView) viewInflate;
        return new LatestSearchViewHolder(new LatestSearchItemBinding(root));
    }
}
