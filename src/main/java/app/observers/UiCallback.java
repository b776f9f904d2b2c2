/*
 * Serves five callback interfaces from one object, with kind choosing the type that owner is cast
 * to. Dialog clicks with kind 7 cancel the payment's sale, and any other kind cancels the order's
 * sale. Observed values drive loading views, one-shot messages, comment lists, titles, province
 * dropdowns and favourite removal. run clears the loading flag of one of five view models.
 * onComplete and then ignore kind and always cast owner to a CheckoutFragment or a
 * TaskCompletionSource. A kind matching no case falls to that method's default branch, so owner
 * must fit that branch's type or the cast throws ClassCastException.
 */
package app.observers;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.Action;

import app.account.password.CheckoutFragment;
import app.account.password.LoginStep2Fragment;
import app.account.password.OstanClickListener;
import app.account.password.ResetPasswordFragment;
import app.account.password.SignUpFragment;
import app.cart.CartViewModel;
import app.checkout.CheckOutViewModel2;
import app.checkout.PaymentViewModel;
import app.checkout.ResultMessageObserver;
import app.input.MultiTargetCallback;
import app.model.Ostan;
import app.model.Sale;
import app.productdetail.handlers.CommentAdapter;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import app.ui.binding.CheckOutBinding;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;

import category.CategoryViewModel;

import checks.KotlinIntrinsics;

import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import main.MainViewModel;

import network.ShopApi;

import orderhistory.OrderHistoryDetailViewModel;
import orderhistory.OrderResultObserver;

import io.reactivex.Single;

import session.AppSession;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.ui.userdata.UserDataViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.detail.comment.AddCommentActivity;
import shop.hyperonline.ui.home.detail.comment.CommentListActivity;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.fav.FavActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity;

// Shared callback whose behaviour is picked by kind, the value given by the code that creates it.
public final class UiCallback implements OnCompleteListener<Void>, Action, Observer, AbstractDialog.OnClickListener, Continuation {
    /**
     * onClick, onChanged and run each read kind on their own, so one value selects a branch in
     * each; kind 3, for instance, clears CartViewModel loading in run but reaches the FavActivity
     * default in onChanged.
     */
    public final int kind;
    public final Object owner;

    public UiCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 7:
                PaymentResultActivity paymentResultActivity = (PaymentResultActivity) owner;
                int i3 = PaymentResultActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(paymentResultActivity, "this$0");
                // The dialog is dismissed before the token check, so it closes even when no
                // request is sent.
                dialog.dismiss();
                PaymentViewModel pVM = paymentResultActivity.getViewModel();
                // Objects.requireNonNull throws NullPointerException if the activity returns no
                // view model.
                Objects.requireNonNull(pVM);
                String token = AppSession.token;
                // A null or empty session token counts as blank and skips the cancel request
                // entirely; only the length is tested, so a token of spaces is not blank here.
                boolean isBlank = true;
                if (token != null && token.length() != 0) {
                    isBlank = false;
                }
                if (!isBlank) {
                    // Loading is switched on before subscribing, and doFinally runs callback once
                    // the request ends in success, error or disposal.
                    pVM.loading.setValue(true);
                    // The sale to delete is identified by the view model's orderId.
                    Single activationCall = androidx.emoji2.text.l_2.e(ShopApi.Defaults.deleteSale(pVM.apiService, pVM.orderId, null, 2, null));
                    MultiTargetCallback callback = new MultiTargetCallback(pVM, 6);
                    ta.a_2 compositeDisposable = pVM.disposables;
                    ResultMessageObserver resultMessageObserver = new ResultMessageObserver(pVM, compositeDisposable);
                    try {
                        activationCall.doFinally(callback).subscribe(resultMessageObserver);
                        // Returning here skips the break, which is reached only on the blank-token
                        // path.
                        return;
                    } catch (NullPointerException e2) {
                        throw e2;
                    } catch (Throwable th) {
                        androidx.activity.m_2.j0(th);
                        NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                        nullPointerException.initCause(th);
                        throw nullPointerException;
                    }
                }
                break;
            default:
                // Same flow as kind 7, but here the sale id comes from the order held by the view
                // model.
                OrderHistoryDetailActivity orderHistoryDetailActivity = (OrderHistoryDetailActivity) owner;
                int i4 = OrderHistoryDetailActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(orderHistoryDetailActivity, "this$0");
                dialog.dismiss();
                OrderHistoryDetailViewModel handler = orderHistoryDetailActivity.getViewModel();
                Objects.requireNonNull(handler);
                String token2 = AppSession.token;
                boolean isBlank2 = true;
                if (token2 != null && token2.length() != 0) {
                    isBlank2 = false;
                }
                if (!isBlank2) {
                    handler.loading.setValue(true);
                    ShopApi shopServices = handler.getApi();
                    Sale value = handler.order.getValue();
                    // id is null when the order LiveData holds no value or the sale has no id, and
                    // it is then passed to KotlinIntrinsics.checkNotNull before the request is
                    // built.
                    String id = value == null ? null : value.getId();
                    KotlinIntrinsics.checkNotNull(id);
                    Single orderHistoryCancelCall = androidx.emoji2.text.l_2.e(ShopApi.Defaults.deleteSale(shopServices, id, null, 2, null));
                    // StopLoadingAction runs through doFinally once the cancel request ends.
                    StopLoadingAction stopLoading = new StopLoadingAction(handler, 19);
                    ta.a_2 compositeDisposable2 = handler.disposables;
                    OrderResultObserver resultObserver = new OrderResultObserver(handler, compositeDisposable2);
                    try {
                        orderHistoryCancelCall.doFinally(stopLoading).subscribe(resultObserver);
                        return;
                    } catch (NullPointerException e3) {
                        throw e3;
                    } catch (Throwable th2) {
                        androidx.activity.m_2.j0(th2);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(th2);
                        throw npe;
                    }
                }
                break;
        }
    }

    @Override
    public final void onComplete(Task<Void> task) {
        CheckoutFragment checkoutFragment = (CheckoutFragment) owner;
        int i2 = CheckoutFragment.DEFAULT_FLAGS;
        KotlinIntrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        KotlinIntrinsics.checkNotNullParameter(task, "it");
        // Only a successful task shows the message; a failed or cancelled task shows nothing.
        if (task.isSuccessful()) {
            MessageHost.MessageHostDefaults.showMessage(checkoutFragment, "subscribed Developer", 0, 2, null);
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) owner;
        // Copies the task's outcome into the TaskCompletionSource, either as its result or as its
        // exception; the continuation's own result is always null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task with a null exception makes requireNonNull throw NullPointerException,
            // and the source is never completed.
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 4:
                CheckOutActivity activity = (CheckOutActivity) owner;
                Boolean loading = (Boolean) obj;
                int i2 = CheckOutActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                CheckOutBinding checkoutActivityBinding = activity.getBinding();
                KotlinIntrinsics.checkNotNullExpressionValue(loading, "it");
                // While loading, content becomes invisible but keeps its layout space and progress
                // shows; otherwise content shows and progress is removed from the layout.
                if (loading.booleanValue()) {
                    checkoutActivityBinding.content.setVisibility(4);
                    checkoutActivityBinding.progress.setVisibility(0);
                } else {
                    checkoutActivityBinding.content.setVisibility(0);
                    checkoutActivityBinding.progress.setVisibility(8);
                }
                break;
            case 6:
                PaymentActivity paymentActivity = (PaymentActivity) owner;
                SingleUse msg = (SingleUse) obj;
                int i3 = PaymentActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(paymentActivity, "this$0");
                String event = (String) msg.take();
                // A null result from take shows nothing; the other SingleUse branches below follow
                // the same pattern.
                if (event != null) {
                    MessageHost.MessageHostDefaults.showMessage(paymentActivity, event, 0, 2, null);
                    break;
                }
                break;
            case 9:
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) owner;
                SingleUse msg2 = (SingleUse) obj;
                int i12 = ProductDetailActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(productDetailActivity, "this$0");
                Integer resultId = (Integer) msg2.take();
                if (resultId != null) {
                    int id = resultId;
                    // The integer is used as a string resource id, and getString throws
                    // Resources.NotFoundException if no resource matches it.
                    String string = productDetailActivity.getString(id);
                    KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(it1)");
                    MessageHost.MessageHostDefaults.showNotice(productDetailActivity, string, 0, 2, null);
                }
                break;
            case 10:
                AddCommentActivity addCommentActivity = (AddCommentActivity) owner;
                SingleUse msg3 = (SingleUse) obj;
                int i4 = AddCommentActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(addCommentActivity, "this$0");
                String resultMsg = (String) msg3.take();
                if (resultMsg != null) {
                    MessageHost.MessageHostDefaults.showMessage(addCommentActivity, resultMsg, 0, 2, null);
                    // The activity finishes only after a non-null message, so a null result keeps
                    // the screen open.
                    addCommentActivity.finish();
                    break;
                }
                break;
            case 11:
                CommentListActivity commentListActivity = (CommentListActivity) owner;
                List comments = (List) obj;
                int i5 = CommentListActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(commentListActivity, "this$0");
                KotlinIntrinsics.checkNotNullExpressionValue(comments, "it");
                // Each emission builds a fresh CommentAdapter and layout manager, replacing the
                // list shown before; an empty list shows no comments.
                CommentAdapter adapter = new CommentAdapter(comments, 2);
                ((RecyclerView) commentListActivity.getBinding().commentsList).setLayoutManager(new LinearLayoutManager(commentListActivity, 1, false));
                ((RecyclerView) commentListActivity.getBinding().commentsList).setAdapter(adapter);
                break;
            case 12:
                MarketRegulationActivity marketRegulationActivity = (MarketRegulationActivity) owner;
                SingleUse msg4 = (SingleUse) obj;
                int i6 = MarketRegulationActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(marketRegulationActivity, "this$0");
                // Unlike the other SingleUse branches, this one tolerates a null wrapper as well
                // as a null result.
                if (msg4 != null) {
                    Integer resId = (Integer) msg4.take();
                    if (resId != null) {
                        String message = marketRegulationActivity.getString(resId);
                        KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(message)");
                        MessageHost.MessageHostDefaults.showAlert(marketRegulationActivity, message, 0, 2, null);
                    }
                }
                break;
            case 14:
                ProductListActivity productListActivity = (ProductListActivity) owner;
                String title = (String) obj;
                int i7 = ProductListActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(productListActivity, "this$0");
                // A null title leaves the previous text in place.
                if (title != null) {
                    TextView textView = productListActivity.getBinding().titleText;
                    textView.setText(title);
                    textView.setSelected(true);
                    break;
                }
                break;
            case 16:
                LoginStep2Fragment loginStep2Fragment = (LoginStep2Fragment) owner;
                SingleUse msg5 = (SingleUse) obj;
                int i8 = LoginStep2Fragment.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(loginStep2Fragment, "this$0");
                String resultMsg2 = (String) msg5.take();
                if (resultMsg2 != null) {
                    MessageHost.MessageHostDefaults.showAlert(loginStep2Fragment, resultMsg2, 0, 2, null);
                    break;
                }
                break;
            case 17:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) owner;
                SingleUse msg6 = (SingleUse) obj;
                int i9 = ResetPasswordFragment.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                String resultMsg3 = (String) msg6.take();
                if (resultMsg3 != null) {
                    MessageHost.MessageHostDefaults.showAlert(resetPasswordFragment, resultMsg3, 0, 2, null);
                    break;
                }
                break;
            case 18:
                SignUpFragment signUpFragment = (SignUpFragment) owner;
                List<Ostan> list = (List) obj;
                int i10 = SignUpFragment.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(signUpFragment, "this$0");
                ArrayList provinceNameList = new ArrayList();
                KotlinIntrinsics.checkNotNullExpressionValue(list, "it");
                Iterator it = list.iterator();
                // Province titles are added in list order so adapter position n matches element n,
                // and OstanClickListener receives the same list.
                while (it.hasNext()) {
                    provinceNameList.add(((Ostan) it.next()).getTitle());
                }
                ArrayAdapter provinceAdapter = new ArrayAdapter(signUpFragment.requireContext(), R.layout.spinner_list_item, provinceNameList);
                signUpFragment.getBinding().provinceInput.setAdapter(provinceAdapter);
                signUpFragment.getBinding().provinceInput.setOnItemClickListener(new OstanClickListener(signUpFragment, list));
                break;
            default:
                // Any kind not handled above ends up here, including kinds that only onClick or
                // run use, and it needs a FavActivity owner.
                FavActivity favActivity = (FavActivity) owner;
                SingleUse msg7 = (SingleUse) obj;
                int i11 = FavActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(favActivity, "this$0");
                Integer positionOfItemDeleted = (Integer) msg7.take();
                if (positionOfItemDeleted != null) {
                    // Unboxing to int makes remove choose the index overload, so the entry at that
                    // position is dropped rather than an element equal to the Integer.
                    int resId2 = positionOfItemDeleted;
                    favActivity.getAdapter().notifyItemRemoved(resId2);
                    favActivity.getAdapter().items.remove(resId2);
                    break;
                }
                break;
        }
    }

    @Override
    public final void run() {
        // Each branch sets its view model's loading flag to false; any kind other than 3, 5, 8 and
        // 13 needs a UserDataViewModel owner.
        switch (kind) {
            case 3:
                CartViewModel cartVM = (CartViewModel) owner;
                KotlinIntrinsics.checkNotNullParameter(cartVM, "this$0");
                cartVM.loading.setValue(Boolean.FALSE);
                break;
            case 5:
                CheckOutViewModel2 checkOutVM2 = (CheckOutViewModel2) owner;
                KotlinIntrinsics.checkNotNullParameter(checkOutVM2, "this$0");
                checkOutVM2.loading.setValue(Boolean.FALSE);
                break;
            case 8:
                CategoryViewModel categoryViewModel = (CategoryViewModel) owner;
                KotlinIntrinsics.checkNotNullParameter(categoryViewModel, "this$0");
                categoryViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 13:
                MainViewModel mainViewModel = (MainViewModel) owner;
                KotlinIntrinsics.checkNotNullParameter(mainViewModel, "this$0");
                mainViewModel.loading.setValue(Boolean.FALSE);
                break;
            default:
                UserDataViewModel userDataViewModel = (UserDataViewModel) owner;
                KotlinIntrinsics.checkNotNullParameter(userDataViewModel, "this$0");
                userDataViewModel.loading.setValue(Boolean.FALSE);
                break;
        }
    }
}
