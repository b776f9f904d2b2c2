/*
 * Holds the extraction settings. Construction creates a headless SmsRetrieverFragment whose sender
 * number is null, so no sender filter is applied. It attaches that fragment with commitNow, so the
 * fragment and its subject exist as soon as the constructor returns.
 */
package app.sms;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class RetrieverConfig {
    /**
     * Length looked for when enabled is true; enabled starts false, which makes the raw text pass
     * through.
     */
    public int codeLength = 4;
    public boolean enabled;
    public SmsRetrieverFragment fragment;

    public RetrieverConfig(Fragment host) {
        FragmentManager hostFragmentManager = host.getChildFragmentManager();
        k4.KotlinIntrinsics.checkNotNull(hostFragmentManager, "fragment.childFragmentManager");
        final SmsRetrieverFragment smsRetrieverFragment = new SmsRetrieverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_sender_number", null);
        smsRetrieverFragment.setArguments(bundle);
        this.fragment = smsRetrieverFragment;
        // Attach the headless fragment without a container view
        // Each construction adds another fragment under the same tag.
        hostFragmentManager.beginTransaction().add(smsRetrieverFragment, "postman_fragment").commitNow();
    }
}
