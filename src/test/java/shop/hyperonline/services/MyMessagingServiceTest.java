/*
 * Feeds RemoteMessage objects straight to MyMessagingService.onMessageReceived and reads the
 * result from Robolectric's NotificationManager shadow. A data-only message posts nothing. A
 * message with a title and body posts a notification whose tap opens ProductListActivity with the
 * "path" extra. A "LINK" entry makes the tap open that URL in a viewer instead.
 */
package shop.hyperonline.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.productlist.ProductListActivity;

/** A push message delivered to the service: the notification on "channel1" and where its tap goes. */
public class MyMessagingServiceTest extends ShopServerTest {

    /**
     * Builds the message from a Bundle; notification true adds the title and body keys, and key
     * and value become one data entry.
     */
    private static RemoteMessage message(boolean notification, String key, String value) {
        Bundle bundle = new Bundle();
        if (notification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "Offer");
            bundle.putString("gcm.n.body", "Milk at half price");
        }
        // The data entry is added in both cases, so the first assertion shows that a data entry
        // alone posts nothing.
        bundle.putString(key, value);
        return new RemoteMessage(bundle);
    }

    @Test
    public void aNotificationMessageIsShownAndItsTapOpensThePathOrTheLink() {
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message(false, "PATH", "cat=5"));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(message(true, "PATH", "cat=5"));
        // Notification id 0 is read here, so the test expects the first notification under that
        // id.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("channel1", shown.getChannelId());
        assertEquals("Offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Milk at half price", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.logo_pic, shown.getSmallIcon().getResId());
        // The saved intent is the one inside the content PendingIntent, that is, where a tap
        // leads.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ProductListActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("cat=5", tap.getStringExtra("path"));

        service.onMessageReceived(message(true, "LINK", "https://store.example/offer"));
        // Id 0 is read again after the second message, so the test expects the LINK notification
        // to replace the earlier one under the same id.
        tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://store.example/offer", tap.getDataString());
        // No component: the intent is implicit, and whichever app handles the URL opens it.
        assertNull(tap.getComponent());
    }
}
