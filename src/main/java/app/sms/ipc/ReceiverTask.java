/*
 * Handles one broadcast through a PendingResult. An Intent stored under wrapped_intent goes to
 * handleWrappedIntent, and otherwise the broadcast intent itself goes to handleIntent. The
 * returned code is recorded as the broadcast result only when setResult is true. The PendingResult
 * is finished whether the handling succeeds or throws.
 */
package app.sms.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Objects;

public final class ReceiverTask implements Runnable {
    public final MessagingReceiver handler;
    public final Intent intent;
    public final Context context;
    public final boolean setResult;
    public final BroadcastReceiver.PendingResult pendingResult;

    @Override // java.lang.Runnable
    public final void run() {
        MessagingReceiver handler = this.handler;
        Intent intent = this.intent;
        Context context = this.context;
        boolean setResult = this.setResult;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        Objects.requireNonNull(handler);
        try {
            Object obj = null;
            Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
            // instanceof rejects both null and non-Intent parcelables, so those cases fall back to
            // the outer intent.
            if (parcelableExtra instanceof Intent) {
                obj = parcelableExtra;
            }
            Intent wrappedIntent = (Intent) obj;
            int resultCode = wrappedIntent != null ? handler.handleWrappedIntent(context, wrappedIntent) : handler.handleIntent(context, intent);
            // When setResult is false, the handler's code is discarded.
            if (setResult) {
                pendingResult.setResultCode(resultCode);
            }
        } finally {
            // Runs in finally so the pending broadcast is released even if a handler throws; each
            // PendingResult must be finished exactly once.
            pendingResult.finish();
        }
    }

    public ReceiverTask(MessagingReceiver handler, Intent intent, Context context, boolean setResult, BroadcastReceiver.PendingResult pendingResult) {
        this.handler = handler;
        this.intent = intent;
        this.context = context;
        this.setResult = setResult;
        this.pendingResult = pendingResult;
    }
}
