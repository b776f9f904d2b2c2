/*
 * Runnable that performs one of two deferred actions chosen by kind. For 0 it logs a fragment
 * strict-mode violation under the "FragmentStrictMode" tag and rethrows it; for any other value it
 * hands an Intent to an IntentHandler. What target and payload hold depends on kind, so callers
 * must pair them to match.
 */
package fragment.violation;

import android.content.Intent;
import android.util.Log;

import intents.IntentHandler;

import intrinsics.KotlinIntrinsics;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target, payload, kind, which differs from the field order.
     */
    public DeferredAction(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                String violationMessage = (String) target;
                FragmentViolationException violation = (FragmentViolationException) payload;
                KotlinIntrinsics.checkParameterNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violationMessage, violation);
                // The exception escapes run, so it reaches whatever thread executes this action.
                throw violation;
            default:
                ((IntentHandler) target).handle((Intent) payload);
                return;
        }
    }
}
