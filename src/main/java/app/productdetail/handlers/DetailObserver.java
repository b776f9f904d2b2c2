/*
 * Reacts to lifecycle Observer updates for the product detail screen, with the kind field choosing
 * at construction which of four handlers runs in onChanged. Kind 0 toggles the loading indicator.
 * Kind 1 shows the String taken from a SingleUse, when there is one, as an error snack bar, and
 * any unlisted kind shows it as an error notification. Kind 2 builds a horizontal comment list.
 * One instance is therefore needed per observed stream, each with its own kind.
 */
package app.productdetail.handlers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ProductDetailBinding;
import intrinsics.KotlinIntrinsics;
import app.model.Comment;
import app.shop.ui.SingleUse;
import app.shop.ui.MessageHost;

import shop.hyperonline.ui.home.detail.ProductDetailActivity;

/**
 * An observer
 *
 * @param <T> observable generic.
 */
public final class DetailObserver<T> implements Observer<T> {

    public final ProductDetailActivity activity;
    /**
     * Selects the branch in onChanged, and with it the type of value each update must carry.
     */
    public final int kind;

    public DetailObserver(final ProductDetailActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(T t) {

        // kind fixes t's runtime type: 0 Boolean, 1 SingleUse<String>, 2 List<Comment>, any other
        // SingleUse<String>. A mismatch throws ClassCastException.
        switch (kind) {

            case 0: {

                ProductDetailActivity this$0 = activity;
                Boolean it = (Boolean) t;

                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullExpressionValue(it, "it");
                MessageHost.MessageHostDefaults.showLoading(this$0, it);

            }
            break;
            case 1: {

                ProductDetailActivity this$0 = activity;
                SingleUse<String> message = (SingleUse<String>) t;

                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // take() may return null, and then nothing is shown.
                String res = message.take();
                if (res != null)
                    MessageHost.MessageHostDefaults.showErrorSnackBarWithDefaults(this$0, res, 0, 2, null);

            }
            break;
            case 2: {

                ProductDetailActivity this$0 = activity;
                List<Comment> it = (List<Comment>) t;

                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // The subList end is exclusive: six or more comments show the first four, while
                // five or fewer show all of them.
                List<Comment> subList = it.size() > 5 ? it.subList(0, 4) : it;
                KotlinIntrinsics.checkNotNullExpressionValue(subList, "if (it.size > 5) it.subList(0, 4) else it");

                // defaults 2 forces view type 1, so rows use the product-detail card layout; the 0
                // passed as viewType has no effect.
                CommentAdapter adapter = new CommentAdapter(subList, 0, 2);
                ProductDetailBinding binding = this$0.binding;
                // The activity's binding must already be set before comments arrive; otherwise
                // this branch fails with an uninitialized-property error.
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.imageList;
                // Orientation 0 is horizontal and the list is not reversed; every update replaces
                // both the layout manager and the adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(this$0, 0, false));
                recyclerView.setAdapter(adapter);

            }
            break;

            default: {

                ProductDetailActivity this$0 = activity;
                SingleUse<String> message = (SingleUse<String>) t;

                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                String res = message.take();
                if (res != null)
                    MessageHost.MessageHostDefaults.showErrorNotificationWithDefaults(this$0, this$0, null, res, 0,
                            10, null
                    );

            }
        }
    }
}
