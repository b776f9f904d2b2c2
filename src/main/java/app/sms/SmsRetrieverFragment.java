package app.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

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
        this.smsSubject = PublishSubject.create();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept across configuration changes, so the subject and its subscriber survive them.
        setRetainInstance(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Without a context the consent request is skipped, but the receiver is still registered
        // below if an activity exists.
        Context context = getContext();
        if (context != null) {
            Bundle bundle = getArguments();
            // The sender number from the arguments may be null and is passed on unchanged.
            String string = bundle == null ? null : bundle.getString("key_sender_number");
            SmsRetriever.getClient(context).startSmsUserConsent(string);
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Must stay paired with the unregister in onStop: every registration needs exactly one
        // matching unregister. The broadcast comes from Play services, hence exported.
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(this.receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(this.receiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        Activity activity = getActivity();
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
                subject.onNext(message);
                subject.onComplete();
            }
        }
    }
}
