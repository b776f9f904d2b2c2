/*
 * Loads every comment of one product as soon as the view model is built. The loading flag is
 * raised first and lowered in doFinally. On success the response's list is published through
 * comments.
 */
package app.comment;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.Comment;
import app.model.CommentsResponse;
import app.shop.ui.BaseViewModel;
import app.shop.ui.ErrorObserver;
import network.ShopApi;

/**
 * All comments of one product (extra "id").
 */
public final class CommentListViewModel extends BaseViewModel {
    public final String productId;
    public final MutableLiveData<List<Comment>> comments = new MutableLiveData<>();

    public CommentListViewModel(String productId, ShopApi api) {
        this.productId = productId;
        loading.setValue(Boolean.TRUE);
        // productId must be a decimal integer string, or parseInt throws NumberFormatException.
        // For example, "42" is sent as 42.
        androidx.emoji2.text.l_2.e(api.getProductComments(Integer.parseInt(productId)))
                .doFinally(() -> loading.setValue(Boolean.FALSE))
                .subscribe(new ErrorObserver<CommentsResponse>(disposables) {
                    @Override
                    public void onSuccess(CommentsResponse response) {
                        // Replaces the whole list in one step; earlier values are not merged.
                        comments.setValue(response.getComments());
                    }
                });
    }
}
