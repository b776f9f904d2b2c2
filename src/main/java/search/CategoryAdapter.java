/*
 * Feeds a RecyclerView with one row per category match. onCreateViewHolder inflates the row and
 * requires its three child views. onBindViewHolder writes the product title and a category line,
 * then sets a click listener built from the adapter and the category. The category list is held by
 * reference and read on each count and bind.
 */
package search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemSmallSearchCatBinding;
import app.checkout.DispatchClickListener;
import k4.c_2;
import app.model.SmallSearchCat;

import java.util.List;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Not copied, so changes to it need an adapter notification before they show.
     */
    public List<SmallSearchCat> categories;

    public final OnCategoryClickListener listener;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int INIT_MARKER = 0;

        public final ItemSmallSearchCatBinding binding;

        public CategoryViewHolder(ItemSmallSearchCatBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(SmallSearchCat category);
    }

    public CategoryAdapter(List<SmallSearchCat> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.categories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        c_2.k(holder, "holder");
        SmallSearchCat cat = this.categories.get(position);
        c_2.k(cat, "cat");
        ItemSmallSearchCatBinding binding = holder.binding;
        CategoryAdapter categoryAdapter = this;
        // The top line shows the matched product's title.
        binding.titleTv.setText(cat.getProducttitle());
        // The second line is the localized in_cat string, a space, then the category title. It is
        // read from the row's own context so the current resources apply.
        binding.catTv.setText(binding.root.getContext().getString(R.string.in_cat) + ' ' + cat.getTitle());
        binding.root.setOnClickListener(new DispatchClickListener(categoryAdapter, cat, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c_2.k(parent, "parent");
        View view = androidx.recyclerview.widget.b_2.f(parent, R.layout.item_small_search_cat, parent, false);
        // missingId tracks the view being looked up, so the exception names the first missing
        // child.
        int missingId = R.id.cat_tv;
        TextView catTv = (TextView) session.AppSession.findChildViewById(view, R.id.cat_tv);
        if (catTv != null) {
            missingId = R.id.search_icon;
            // The search icon must be present for the row to build, though binding only sets the
            // two text views and the click listener.
            MyImageView searchIcon = (MyImageView) session.AppSession.findChildViewById(view, R.id.search_icon);
            if (searchIcon != null) {
                missingId = R.id.title_tv;
                TextView titleTv = (TextView) session.AppSession.findChildViewById(view, R.id.title_tv);
                if (titleTv != null) {
                    return new CategoryViewHolder(new ItemSmallSearchCatBinding((RelativeLayout) view, catTv, searchIcon, titleTv));
                }
            }
        }
        // Reached when any of the three lookups returned null. For example, if cat_tv and
        // search_icon exist but title_tv does not, the message names title_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
