/*
 * Holds the add-comment screen's state. The product id goes into a not-null delegate, keyed by a
 * reflected property reference. The typed comment text, the rating and a one-shot result message
 * sit beside it for the sending step.
 */
package app.comment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.shop.ui.BaseViewModel;
import app.shop.ui.SingleUse;
import network.ShopApi;
import user.UserDataSource;

/**
 * State of the add-comment screen. The product id (extra "id") is held by a not-null delegate
 * (emailProperty, read through properties[0]); ScreenClickHandler 7 sends the comment.
 */
public final class AddCommentViewModel extends BaseViewModel {
    /**
     * This single reference is the key the delegate receives on set and get. It names a productId
     * property that the delegate keeps the value for.
     */
    public static final KProperty<?>[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AddCommentViewModel.class, "productId", "getProductId()Ljava/lang/String;", 0))
    };

    public final ShopApi api;
    public final UserDataSource user;
    /**
     * Delegates.notNull throws IllegalStateException if read before a value is set. The
     * constructor sets it immediately, so reads after construction succeed.
     */
    public final ReadWriteProperty<Object, String> emailProperty = Delegates.INSTANCE.notNull();
    public final MutableLiveData<SingleUse<String>> result = new MutableLiveData<>();
    public String commentText = "";
    /**
     * Starts at 5 unless the screen changes it.
     */
    public int rating = 5;

    public AddCommentViewModel(String productId, ShopApi api, UserDataSource user) {
        this.api = api;
        this.user = user;
        // Stores the constructor's productId through the delegate, using properties[0] as the
        // property key.
        emailProperty.setValue(this, properties[0], productId);
    }
}
