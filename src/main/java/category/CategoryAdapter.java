/*
 * Displays an expandable list of categories in a RecyclerView. Each row shows a title and a
 * progress spinner, and when the category is selected and has children, it also shows a nested
 * list driven by a SubCategoryAdapter. A tap on a row goes to the listener's onCategoryEdit with
 * the row position. A tap on a nested child comes back through onSubCategoryClick and is forwarded
 * as onCategoryClick. Selection and progress state are read from each Category, so the owner
 * expands or collapses a row by changing those flags and rebinding it.
 */
package category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.ItemCategory1Binding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHelpers;

import app.model.Category;

import com.github.ybq.android.spinkit.SpinKitView;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import network.ImageLoader;

import session.AppSession;

import shop.hyperonline.R;

public final class CategoryAdapter extends RecyclerView.Adapter implements SubCategoryAdapter.SubCategoryClickListener {
   public List<Category> categories;
   public final ImageLoader imageLoader;
   public final CategoryAdapter.OnCategoryActionListener listener;
   public int selectedPosition = -1;

   public CategoryAdapter(List<Category> categories, ImageLoader imageLoadingService, CategoryAdapter.OnCategoryActionListener listener) {
      KotlinIntrinsics.checkNotNullParameter(categories, "categories");
      KotlinIntrinsics.checkNotNullParameter(imageLoadingService, "imageLoadingService");
      this.categories = categories;
      this.imageLoader = imageLoadingService;
      this.listener = listener;
      new ArrayList<>();
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder)viewHolder;
      KotlinIntrinsics.checkNotNullParameter(holder, "holder");
      Category category = this.categories.get(position);
      KotlinIntrinsics.checkNotNullParameter(category, "category");
      ItemCategory1Binding binding = holder.binding;
      CategoryAdapter adapter = this;
      TextView titleView = (TextView)binding.categoryTitle;
      String title = category.getTitle();
      titleView.setText(title == null ? " " : title);
      ((SpinKitView)binding.progressBar).setVisibility(category.isShowProgressbar() ? 0 : 8);
      // A selected row gets an up arrow and may expand. The nested list receives a fresh
      // SubCategoryAdapter on every bind, with this adapter passed as its click listener.
      if (category.isSelected()) {
         ((TextView)binding.categoryTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigate_up, 0, 0, 0);
         Collection childrens = category.getChildrens();
         // A null or empty children list hides the nested list rather than showing an empty one.
         if (childrens != null && !childrens.isEmpty()) {
            RecyclerView childrenRv = (RecyclerView)binding.cat3Rv;
            childrenRv.setVisibility(0);
            List<Category> childrenList = category.getChildrens();
            KotlinIntrinsics.checkNotNull(childrenList);
            ImageLoader imageLoader = adapter.imageLoader;
            childrenRv.setAdapter(new SubCategoryAdapter(childrenList, imageLoader, adapter));
         } else {
            binding.cat3Rv.setVisibility(View.GONE);
         }
      } else {
         ((TextView)binding.categoryTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigate_down, 0, 0, 0);
         ((RecyclerView)binding.cat3Rv).setVisibility(8);
      }

      ((LinearLayout)binding.root).setOnClickListener(v -> listener.onCategoryEdit(category, holder.getAbsoluteAdapterPosition()));
      // This runs after the branches above, so an unselected row always ends with its nested list
      // and spinner gone, even when isShowProgressbar is true. Only a selected row can show the
      // spinner.
      if (!category.isSelected()) {
         ((RecyclerView)binding.cat3Rv).setVisibility(8);
         ((SpinKitView)binding.progressBar).setVisibility(8);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      KotlinIntrinsics.checkNotNullParameter(parent, "parent");
      // Inflates item_category1 without attaching it, then looks up the three child views in
      // order. The id variable holds the last looked-up id, so if any lookup returns null the
      // exception names the first missing view.
      View view = ViewHelpers.inflate(parent, R.layout.item_category1, parent, false);
      int id = R.id.cat3Rv;
      RecyclerView cat3Rv = (RecyclerView)AppSession.findChildViewById(view, id);
      if (cat3Rv != null) {
         id = R.id.category_title_tv;
         TextView categoryTitle = (TextView)AppSession.findChildViewById(view, id);
         if (categoryTitle != null) {
            id = R.id.progressBar;
            SpinKitView progressBar = (SpinKitView)AppSession.findChildViewById(view, id);
            if (progressBar != null) {
               LinearLayout root = (LinearLayout)view;
               ItemCategory1Binding binding = new ItemCategory1Binding(root, cat3Rv, categoryTitle, progressBar);
               return new CategoryAdapter.CategoryViewHolder(binding);
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void onSubCategoryClick(Category subCategory, int position) {
      // Called by each nested SubCategoryAdapter. The position is the child's place inside its
      // nested list, not this adapter's row position.
      this.listener.onCategoryClick(subCategory, position);
   }

   /**
    * Holds the row binding so each bind reaches the views without new lookups. Its item view is
    * the binding's LinearLayout root.
    */
   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public final ItemCategory1Binding binding;

      public CategoryViewHolder(ItemCategory1Binding binding) {
         super((LinearLayout)binding.root);
         this.binding = binding;
      }
   }

   /**
    * Implemented by the screen that owns the list. onCategoryEdit receives taps on a category row,
    * and onCategoryClick receives taps on one of its nested children.
    */
   public interface OnCategoryActionListener {
      void onCategoryClick(Category category, int position);

      void onCategoryEdit(Category category, int position);
   }
}
