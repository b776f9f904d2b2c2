package app.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;
import java.util.concurrent.Executor;

import hb.BasicSubject;
import hb.Subject;

import k6.SmsFeatures;

import fragment.violation.RetainInstanceException;
import fragment.violation.StrictModeChecker;

import x5.TaskApiCall;

import x6.BaseTask;
import x6.TaskImpl;

import y3.StartRetrieverCall;

/**
 * Starts the SMS retriever, listens for its broadcast through receiver, and publishes the
 * consented message text on smsSubject.
 */
public final class SmsRetrieverFragment extends Fragment {
    public final SmsReceiver receiver;
    /**
     * Carries at most one message, because onActivityResult completes it right after the first
     * value.
     */
    public final Subject<String> smsSubject;

    public SmsRetrieverFragment() {
        this.receiver = new SmsReceiver(this);
        this.smsSubject = new BasicSubject<>();
    }

    @Override // androidx.fragment.app.Fragment
    public void X(Bundle bundle) {
        super.X(bundle);
        // Retain this fragment across configuration changes, reporting it to strict mode
        RetainInstanceException violation = new RetainInstanceException(this);
        StrictModeChecker.logViolation(violation);
        StrictModeChecker.Policy policy = StrictModeChecker.nearestPolicy(this);
        // The violation is always logged. It reaches the policy's handler only when that policy
        // detects retain-instance use and does not exempt this class.
        if (policy.flags.contains(StrictModeChecker.Flag.DETECT_RETAIN_INSTANCE_USAGE)
                && StrictModeChecker.shouldHandle(policy, SmsRetrieverFragment.class, RetainInstanceException.class)) {
            StrictModeChecker.handleViolation(policy, violation);
        }
        this.Q = true;
        FragmentManager fragmentManager = this.H;
        if (fragmentManager != null) {
            fragmentManager.M.e(this);
        } else {
            this.R = true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void a0() {
        this.T = true;
    }

    @Override // androidx.fragment.app.Fragment
    public void i0() {
        this.T = true;
        // Without a context the retriever call is skipped, but the receiver is still registered
        // below if an activity exists.
        Context context = y();
        if (context != null) {
            Bundle bundle = this.u;
            String string = bundle == null ? null : bundle.getString("key_sender_number");
            w5.ApiClient<w5.ApiInfo.Options.NoOptions> client = new k6.SmsRetrieverApiClient(context);
            TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
            // The sender number from the arguments may be null and is passed on unchanged.
            builder.remoteCall = new StartRetrieverCall(client, string);
            builder.features = new v5.ApiFeature[]{SmsFeatures.RETRIEVER_FEATURE};
            BaseTask task = client.execute(1, builder.build());
            k4.KotlinIntrinsics successListener = k4.KotlinIntrinsics.SUCCESS_LISTENER;
            TaskImpl taskImpl = (TaskImpl) task;
            Objects.requireNonNull(taskImpl);
            // Both the success and failure listeners run on the main thread.
            Executor executor = x6.TaskRunners.MAIN_THREAD;
            taskImpl.addSuccessListener(executor, successListener);
            taskImpl.addFailureListener(executor, androidx.activity.n.E);
        }
        Activity activity = v();
        if (activity == null) {
            return;
        }
        // Must stay paired with the unregister in j0: every registration needs exactly one
        // matching unregister.
        activity.registerReceiver(this.receiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
    }

    @Override // androidx.fragment.app.Fragment
    public void j0() {
        this.T = true;
        Activity activity = v();
        if (activity == null) {
            return;
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on the registration above having happened.
        activity.unregisterReceiver(this.receiver);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results for request code 100, the code SmsReceiver uses to launch the consent
        // screen, are handled.
        if (requestCode == 100) {
            // -1 is Activity.RESULT_OK. A declined consent or missing intent returns without
            // emitting, so subscribers keep waiting.
            if (!(resultCode == -1) || intent == null) {
                return;
            }
            String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            Subject<String> subject = this.smsSubject;
            if (message != null) {
                BasicSubject basicSubject = (BasicSubject) subject;
                basicSubject.onNext(message);
                basicSubject.onComplete();
                return;
            }
            k4.KotlinIntrinsics.throwNpe();
            throw null;
        }
    }
}
