package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.Category;
import network.ImageLoader;
import sectionviews.ItemSectionHomeBinding;
import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

/**
 * Shows one category per row. Each bind attaches a click listener that reports the category at
 * that position.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored without copying; getItemCount and onBindViewHolder index into it
     * directly.
     */
    public final List<Category> categories;
    public final ImageLoader imageLoader;
    /**
     * Receives the Category of a clicked row.
     */
    public final CategoryClickListener listener;

    public interface CategoryClickListener {
        void onCategoryClick(Category category);
    }

    public CategoriesAdapter(List<Category> list, ImageLoader imageLoader, CategoryClickListener categoryClickListener) {
        k4.c_2.k(imageLoader, "imageLoadingService");
        this.categories = list;
        this.imageLoader = imageLoader;
        this.listener = categoryClickListener;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemSectionHomeBinding binding;

        public CategoryViewHolder(ItemSectionHomeBinding itemSectionHomeBinding) {
            super((LinearLayout) itemSectionHomeBinding.root);
            this.binding = itemSectionHomeBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        k4.c_2.k(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_home, viewGroup, false);
        // i2 holds the ID being looked up, so the thrown message names the first missing view; a
        // missing image view reports section_home_image_iv and the title is never looked up.
        int i2 = R.id.section_home_image_iv;
        MyImageView myImageView = (MyImageView) AppSession.findChildViewById(viewInflate, R.id.section_home_image_iv);
        if (myImageView != null) {
            i2 = R.id.section_home_tv;
            TextView textView = (TextView) AppSession.findChildViewById(viewInflate, R.id.section_home_tv);
            if (textView != null) {
                // The root must be a LinearLayout, since CategoryViewHolder also casts
                // binding.root to one.
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                ItemSectionHomeBinding itemSectionHomeBinding = new ItemSectionHomeBinding(linearLayout, myImageView, textView);
                return new CategoryViewHolder(itemSectionHomeBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        k4.c_2.k(categoryViewHolder, "holder");
        Category category = (Category) this.categories.get(i);
        k4.c_2.k(category, "category");
        ItemSectionHomeBinding itemSectionHomeBinding = categoryViewHolder.binding;
        TextView textView = (TextView) itemSectionHomeBinding.title;
        String title = category.getTitle();
        // A null title becomes an empty string so a recycled row does not keep an earlier
        // category's text.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        ((TextView) itemSectionHomeBinding.title).setSelected(true);
        // Only imageapp drives the tile image: the view is shown and loaded from a fixed base URL
        // plus this path, or set to GONE when it is null.
        String imageapp = category.getImageapp();
        if (imageapp != null) {
            ImageLoader imageLoader = this.imageLoader;
            MyImageView myImageView = (MyImageView) itemSectionHomeBinding.image;
            // Reset to VISIBLE because a recycled row may have been hidden by an earlier bind.
            myImageView.setVisibility(View.VISIBLE);
            imageLoader.loadImage(myImageView, new StringBuilder("https://store.example/")
                    .append(imageapp).toString());
        } else {
            ((MyImageView) itemSectionHomeBinding.image).setVisibility(8);
        }
        ((LinearLayout) itemSectionHomeBinding.root).setOnClickListener(v -> listener.onCategoryClick(category));
        LinearLayout linearLayout = (LinearLayout) itemSectionHomeBinding.root;
        k4.c_2.j(linearLayout, "root");
        androidx.emoji2.text.l_2.s(linearLayout);
    }
}
