package dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.emoji2.text.l_2;
import androidx.lifecycle.t_2;

import app.account.password.AppConstants;
import app.account.password.LoginStep3Fragment;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.cart.CartAdapter;
import analytics.AnalyticsHolder;
import analytics.AnalyticsListener;
import app.ui.binding.ItemCartBinding2;
import app.ui.binding.ProductDetailBinding;
import app.brands.BrandsViewModel;
import callbacks.Callbacks;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import connector.AnalyticsConnector;
import logging.Logger;
import app.productdetail.handlers.DetailObserver;
import app.productdetail.handlers.ProductDetailCommentListener;
import app.productdetail.handlers.ProductDetailViewModel;
import diagnostics.ErrorUtils;
import dialogs.AlertBuilder;
import encoding.EncodingException;
import events.PendingEvent;
import functions.ResultCallback;
import intrinsics.KotlinIntrinsics;
import json.JsonEncoder;
import productlist.listeners.DialogCancelListener;
import productlist.listeners.DialogClickListener;
import productlist.listeners.ProductListViewModel;
import logging.CctLogger;
import app.model.CartSummary;
import app.model.EmptyState;
import app.model.MessageResponse;
import app.model.OnlinePaymentResponse;
import app.model.Product;
import profile.ProfileViewModel;
import protocol.LogResponse;
import protocol.LogResponseParser;
import providers.AnalyticsRegistry;
import providers.Provider;
import reports.CrashReport;
import scheduling.Retry;
import search.SearchViewModel;
import app.crashreport.SettingsAnalyticsBridge;
import sinks.AnalyticsSink;
import storage.SessionDatabase;
import tasks.Task;
import tasks.TaskCompleteListener;
import timing.AnalyticsDeferral;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import shop.hyperonline.R;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.cart.CartFragment;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

/**
 * Callback shared by several call sites; {@link #kind} selects the behaviour and
 * {@link #target} holds the object it acts on.
 */
public final class TaskDispatcher implements SessionDatabase.Processor, AnalyticsRegistry.Listener, TaskCompleteListener, Callbacks.Listener, t_2, ResultCallback {
    /**
     * Picks the branch each callback runs, and each value expects a different target type.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing here checks that kind and target match. A mismatched pair fails with
     * ClassCastException at the first callback, not at construction.
     */
    public TaskDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object process(final Object input) {
        // Kind 0 posts a request over HTTP and returns a Response. Every other kind marks each
        // cursor row as having reached its retry limit and returns null.
        try {
            switch (this.kind) {
                default: {
                    final SessionDatabase sessionDatabase = (SessionDatabase) this.target;
                    final Cursor cursor = (Cursor) input;
                    // Column 0 must hold an int row id and column 1 a string. The cursor is read
                    // to its end but not closed here.
                    while (cursor.moveToNext()) {
                        final int rowId = cursor.getInt(0);
                        final String s = cursor.getString(1);
                        sessionDatabase.updateRow(rowId, Retry.Outcome.MAX_RETRIES_REACHED, s);
                    }
                    return null;
                }
                case 0: {
                    final CctTransportBackend backend = (CctTransportBackend) this.target;
                    final CctTransportBackend.Request request = (CctTransportBackend.Request) input;
                    CctLogger.debug("CctTransportBackend", "Making request to: %s", request.url);
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s); only the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the caller with its
                    // Location as a new URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
                    // The body is always gzip-compressed, so this header must stay in step with
                    // the GZIPOutputStream below.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    final String apiKey = request.apiKey;
                    // The key header is sent only when a key is set.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream writes its trailer. The response code is read only
                    // after this block, once the body is complete.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        ((JsonEncoder) backend.encoder).encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (final ConnectException | UnknownHostException e) {
                        CctLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.Response(500, null, 0L);
                    } catch (final EncodingException | IOException e) {
                        CctLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.Response(400, null, 0L);
                    }
                    final int responseCode = httpURLConnection.getResponseCode();
                    CctLogger.debug("CctTransportBackend", "Status Code: %d", responseCode);
                    CctLogger.info("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    CctLogger.info("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        final String headerField = httpURLConnection.getHeaderField("Location");
                        return new CctTransportBackend.Response(responseCode, new URL(headerField), 0L);
                    }
                    // Any status other than 200 and the three redirects returns with no URL and a
                    // wait of 0.
                    if (responseCode != 200) {
                        return new CctTransportBackend.Response(responseCode, null, 0L);
                    }
                    // The body is unzipped only when the server declares gzip; otherwise it is
                    // read as it arrives.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        // The wait is taken from the parsed body in milliseconds and passed
                        // through unchanged.
                        final long nextRequestWaitMillis = ((LogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                        return new CctTransportBackend.Response(responseCode, null, nextRequestWaitMillis);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones included, leaves process() as it was thrown, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Registers under the "clx" origin first and falls back to "crash". A null handle from both
     * means registration failed, and events stay where they are.
     */
    @Override
    public void onAnalyticsAvailable(final Provider provider) {
        final AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.target;
        final ErrorUtils instance = ErrorUtils.INSTANCE;
        instance.info("AnalyticsConnector now available.");
        final AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        final SettingsAnalyticsBridge settingsAnalyticsBridge = new SettingsAnalyticsBridge(analyticsConnector);
        final AnalyticsListener listener = new AnalyticsListener();
        AnalyticsConnector.ListenerHandle listenerHandle = analyticsConnector.registerListener("clx", listener);
        if (listenerHandle == null) {
            // Level 3 is Log.DEBUG, so the first failure is logged only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            listenerHandle = analyticsConnector.registerListener("crash", listener);
            if (listenerHandle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (listenerHandle != null) {
            instance.info("Registered Firebase Analytics listener.");
            final AnalyticsSink analyticsSink = new AnalyticsSink((android.support.v4.media.a_2) null);
            // Events reaching the bridge are deferred by 500 ms.
            final AnalyticsDeferral analyticsDeferral = new AnalyticsDeferral(settingsAnalyticsBridge, 500, TimeUnit.MILLISECONDS);
            // Queued events are copied and both sink and deferral are installed under one lock on
            // the holder. Code that synchronizes on it sees either the old state or all four
            // fields set.
            synchronized (analyticsHolder) {
                for (final PendingEvent pendingEvent : analyticsHolder.listeners) {
                    analyticsSink.add(pendingEvent);
                }
                // The listener and the holder share the same sink and deferral instances.
                listener.sink = analyticsSink;
                listener.deferral = analyticsDeferral;
                analyticsHolder.sink = analyticsSink;
                analyticsHolder.deferral = analyticsDeferral;
            }
        } else {
            instance.warn("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Returns true only when the task succeeded, and the report file is then deleted. A failed
     * delete is only logged and still returns true. On failure the file is kept and false is
     * returned.
     */
    @Override
    public Object onReportEnqueued(final Task task) {
        if (task.isSuccessful()) {
            final CrashReport crashReport = (CrashReport) task.getResult();
            final ErrorUtils instance = ErrorUtils.INSTANCE;
            instance.info(android.support.v4.media.b_2.h("Crashlytics report successfully enqueued to DataTransport: ").append(crashReport.getId()).toString());
            final File file = crashReport.getFile();
            if (file.delete()) {
                instance.info(android.support.v4.media.b_2.h("Deleted report file: ").append(file.getPath()).toString());
            }
            else {
                instance.warn(android.support.v4.media.b_2.h("Crashlytics could not delete report file: ").append(file.getPath()).toString());
            }
            return Boolean.valueOf(true);
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.valueOf(false);
    }

    /**
     * Hands a value to the UI target chosen by kind. Kinds not listed fall to the default
     * UserDataActivity branch.
     */
    @Override
    public void h(final Object value) {
        switch (this.kind) {
            case 19: {
                final SignUpFragment signUpFragment = (SignUpFragment) this.target;
                // A null from take() shows nothing.
                final MessageResponse messageResponse = (MessageResponse) ((SingleUse) value).take();
                if (messageResponse != null) {
                    // Result code "0" means success: the message is shown, MainActivity is started
                    // and the host activity finishes. Any other code puts the error handler in
                    // state 2 and shows the message as an error.
                    if (KotlinIntrinsics.areEqual(messageResponse.getResCode(), "0")) {
                        MessageHost.MessageHostDefaults.showSuccessSnackbarDefaults(signUpFragment, messageResponse.getMessage(), 0, 2, null);
                        signUpFragment.startActivity(new Intent(signUpFragment.requireContext(), MainActivity.class));
                        signUpFragment.requireActivity().finish();
                        return;
                    }
                    signUpFragment.getBinding().errorHandler.stopAnimation(com.royrodriguez.transitionbutton.TransitionButton.StopAnimationStyle.SHAKE, null);
                    MessageHost.MessageHostDefaults.showErrorSnackbarDefaults(signUpFragment, messageResponse.getMessage(), 0, 2, null);
                    return;
                }
                return;
            }
            case 18: {
                final LoginStep3Fragment loginStep3Fragment = (LoginStep3Fragment) this.target;
                final Boolean b = (Boolean) value;
                MessageHost.MessageHostDefaults.showLoading(loginStep3Fragment, b);
                return;
            }
            case 17: {
                final AppConstants appConstants = (AppConstants) this.target;
                final String message = (String) ((SingleUse) value).take();
                if (message != null) {
                    MessageHost.MessageHostDefaults.showErrorSnackbarDefaults(appConstants, message, 0, 2, null);
                    return;
                }
                return;
            }
            case 14: {
                final ProductListActivity productListActivity = (ProductListActivity) this.target;
                // The value is a string resource id for the title.
                final Integer titleRes = (Integer) value;
                productListActivity.getBinding().titleText.setText(productListActivity.getString(titleRes.intValue()));
                if (productListActivity.getViewModel().isRefreshing()) {
                    final AlertBuilder alertBuilder = new AlertBuilder(productListActivity);
                    // The checked item is the index of the current sort type in sortTypes, or -1
                    // when it is not in the list.
                    alertBuilder.c(R.array.sortTitlesArray, productListActivity.getViewModel().getSortTypes().indexOf(productListActivity.getViewModel().getSortType()), new DialogClickListener(productListActivity, 0));
                    final String string = productListActivity.getString(R.string.sort);
                    alertBuilder.a.d = string;
                    productListActivity.alertBuilder = alertBuilder;
                    productListActivity.getDialogBuilder().a.g = new DialogCancelListener(productListActivity, 0);
                    productListActivity.getViewModel().setRefreshing(true);
                    productListActivity.getDialogBuilder().b();
                    return;
                }
                return;
            }
            case 12: {
                final ItemCartBinding2 itemCartBinding2 = (ItemCartBinding2) this.target;
                final Product product = (Product) value;
                itemCartBinding2.titleText.setText(product.getTitle());
                return;
            }
            case 11: {
                final HamyariActivity melrivanActivity = (HamyariActivity) this.target;
                final String message = (String) ((SingleUse) value).take();
                if (message != null) {
                    MessageHost.MessageHostDefaults.showSnackbarDefaults(melrivanActivity, message, 0, 2, null);
                    return;
                }
                return;
            }
            case 8: {
                final ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                final EmptyState emptyState = (EmptyState) value;
                final ProductDetailBinding binding = productDetailActivity.binding;
                // Visibility 0 is VISIBLE and 8 is GONE. When isShow() is true, the review
                // container shows while the image list and empty state hide, and the reverse
                // otherwise.
                binding.reviewContainer.setVisibility(emptyState.isShow() ? 0 : 8);
                binding.imageList.setVisibility(emptyState.isShow() ? 8 : 0);
                binding.emptyState.setVisibility(emptyState.isShow() ? 8 : 0);
                if (emptyState.isShow()) {
                    binding.actionButton.setOnClickListener(new ProductDetailCommentListener(productDetailActivity, 0));
                }
                productDetailActivity.getViewModel().options.observe(productDetailActivity, new DetailObserver(productDetailActivity, 2));
                return;
            }
            case 6: {
                final PaymentActivity paymentActivity = (PaymentActivity) this.target;
                final OnlinePaymentResponse onlinePaymentResponse = (OnlinePaymentResponse) value;
                // The link is appended to a fixed base URL. On code "0" the same URL is opened and
                // the activity finishes; otherwise an error notification shows the message.
                final String paymentUrl = "https://store.example/api/user/" + onlinePaymentResponse.getLink();
                Logger.log(paymentUrl);
                if (KotlinIntrinsics.areEqual(onlinePaymentResponse.getResCode(), "0")) {
                    l_2.z(paymentActivity, "https://store.example/api/user/" + onlinePaymentResponse.getLink());
                    paymentActivity.finish();
                    return;
                }
                MessageHost.MessageHostDefaults.showErrorNotificationDefaults(paymentActivity, paymentActivity, null, onlinePaymentResponse.getMessage(), 0, 10, null);
                return;
            }
            case 5: {
                final CartFragment cartFragment = (CartFragment) this.target;
                final CartSummary cartSummary = (CartSummary) value;
                // If the adapter field is not yet set, the summary is dropped rather than stored.
                if (cartFragment.cartAdapter != null) {
                    final CartAdapter cartAdapter = cartFragment.getCartAdapter();
                    cartAdapter.cartSummary = cartSummary;
                    cartAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                final UserDataActivity userDataActivity = (UserDataActivity) this.target;
                final Boolean b = (Boolean) value;
                MessageHost.MessageHostDefaults.showLoading(userDataActivity, b);
                return;
            }
        }
    }

    /**
     * Clears the loading state of the target view model. Kinds not listed fall to the
     * SignUpViewModel branch.
     */
    @Override
    public void run() {
        switch (this.kind) {
            default: {
                final SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                signUpViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 9: {
                final ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) this.target;
                productDetailViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                final app.comment.AddCommentViewModel commentViewModel = (app.comment.AddCommentViewModel) this.target;
                commentViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 7: {
                final BrandsViewModel brandsViewModel = (BrandsViewModel) this.target;
                brandsViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 13: {
                final SearchViewModel searchViewModel = (SearchViewModel) this.target;
                searchViewModel.loading.setValue(Boolean.FALSE);
                searchViewModel.loading.setValue(Boolean.FALSE);
                searchViewModel.isSearching = false;
                searchViewModel.hasResults.setValue(Boolean.FALSE);
                return;
            }
            // Also resets isLoading and loadingMore, so a later page load can start again.
            case 15: {
                final ProductListViewModel productListViewModel = (ProductListViewModel) this.target;
                productListViewModel.loading.setValue(Boolean.FALSE);
                productListViewModel.setLoading(false);
                productListViewModel.getLoadingMore().setValue(Boolean.FALSE);
                return;
            }
        }
    }

    // Rethrows checked exceptions from process() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
