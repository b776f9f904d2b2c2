/*
 * Fills the nested list inside a selected category row. Each card shows a child category's title
 * and image, and a tap reports the child and its position to the SubCategoryClickListener.
 * CategoryAdapter creates one of these on each bind of a selected row and passes itself as the
 * listener, which forwards the tap on to the screen.
 */
package category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.KoinResolver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHelpers;

import app.model.Category;

import bindings.ItemSubCategoryBinding;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import network.ImageLoader;

import session.AppSession;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

public final class SubCategoryAdapter extends RecyclerView.Adapter {
   public List<Category> subCategories;
   public final ImageLoader imageLoader;
   public final SubCategoryAdapter.SubCategoryClickListener listener;

   public SubCategoryAdapter(List<Category> subCategories, ImageLoader imageLoadingService, SubCategoryAdapter.SubCategoryClickListener listener) {
      // Only the image loader is checked here. The subCategories list and the listener are stored
      // as given.
      KotlinIntrinsics.checkNotNullParameter(imageLoadingService, "imageLoadingService");
      this.subCategories = subCategories;
      this.imageLoader = imageLoadingService;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.subCategories.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SubCategoryAdapter.SubCategoryViewHolder holder = (SubCategoryAdapter.SubCategoryViewHolder)viewHolder;
      KotlinIntrinsics.checkNotNullParameter(holder, "holder");
      Category children = this.subCategories.get(position);
      KotlinIntrinsics.checkNotNullParameter(children, "children");
      ItemSubCategoryBinding binding = holder.binding;
      SubCategoryAdapter adapter = this;
      TextView titleView = (TextView)binding.titleTv;
      String title = children.getTitle();
      titleView.setText(title == null ? " " : title);
      ((CardView)binding.root).setOnClickListener(v -> listener.onSubCategoryClick(children, holder.getAbsoluteAdapterPosition()));
      // A null or empty image path clears the image, so a recycled card does not keep the previous
      // child's picture. Otherwise the path is appended to the fixed store prefix and loaded into
      // imageIv.
      String image = children.getImage();
      if (image != null && image.length() != 0) {
         ImageLoader imageLoader = adapter.imageLoader;
         MyImageView imageIv = (MyImageView)binding.imageIv;
         imageLoader.loadImage(imageIv, ViewHelpers.checkedBuilder(imageIv, "imageIv", "https://store.example/").append(children.getImage())
                 .toString());
      } else {
         binding.imageIv.setImageDrawable(null);
      }

      // animateItem is called on every bind, including rebinds of recycled cards.
      CardView root = (CardView)binding.root;
      KotlinIntrinsics.checkNotNullExpressionValue(root, "root");
      KoinResolver.animateItem(root);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      KotlinIntrinsics.checkNotNullParameter(parent, "parent");
      // Inflates item_sub_category without attaching it and looks up the image and title views.
      // The id variable holds the last looked-up id, so the exception names the first missing
      // view.
      View view = ViewHelpers.inflate(parent, R.layout.item_sub_category, parent, false);
      int id = R.id.image_iv;
      MyImageView imageIv = (MyImageView)AppSession.findChildViewById(view, id);
      if (imageIv != null) {
         id = R.id.title_tv;
         TextView titleTv = (TextView)AppSession.findChildViewById(view, id);
         if (titleTv != null) {
            CardView root = (CardView)view;
            ItemSubCategoryBinding binding = new ItemSubCategoryBinding(root, imageIv, titleTv, 1);
            return new SubCategoryAdapter.SubCategoryViewHolder(binding);
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   /**
    * Keeps the card binding so each bind reuses the views already looked up.
    */
   public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
      public static final int viewType = 0;
      public final ItemSubCategoryBinding binding;

      public SubCategoryViewHolder(ItemSubCategoryBinding binding) {
         super((CardView)binding.root);
         this.binding = binding;
      }
   }

   /**
    * CategoryAdapter implements this. The position is the child's place within the nested list.
    */
   public interface SubCategoryClickListener {
      void onSubCategoryClick(Category category, int position);
   }
}
