/*
 * Checks, under Robolectric, that the manifest sends each Firebase action to the app's own
 * service, and what that service does once started. A message arrives as start-intent extras,
 * which the messaging service's base class wraps in a RemoteMessage. An intent with a "body" extra
 * must give a notification titled ALERT whose tap opens MainMenu, and one without it must post
 * nothing. Starting the instance-ID service counts as a token refresh, and the token must then
 * appear as a debug log under REG_TOKEN.
 */
package in.co.vellenor.hptelephonedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The service that the manifest registers for a Firebase action. */
    private String registeredFor(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // resolveService gives null when nothing in the manifest matches, so an unregistered
        // action fails here with a NullPointerException rather than an assertion message.
        return context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
    }

    @Test
    public void pushedMessageIsPostedAsNotificationOpeningMainMenu() {
        assertEquals(MyFirebaseMessagingService.class.getName(), registeredFor("com.google.firebase.MESSAGING_EVENT"));
        Intent message = new Intent(context, MyFirebaseMessagingService.class).putExtra("body", "Office closed on Monday");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Finds the notification posted with id 0 and no tag, so the service must post under that
        // id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("ALERT", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Office closed on Monday", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainMenu.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNoNotification() {
        // There is no "body" extra, so RemoteMessage.getNotification returns null for this
        // message.
        Intent message = new Intent(context, MyFirebaseMessagingService.class).putExtra("id", "7");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void tokenRefreshLogsToken() {
        assertEquals(MyFirebaseInstanceIDService.class.getName(), registeredFor("com.google.firebase.INSTANCE_ID_EVENT"));
        ShadowLog.clear();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);

        // getInstance always returns one shared object holding one token, so this is the same
        // token any other caller in the process gets.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(ShadowLog.getLogsForTag("REG_TOKEN").stream()
                .anyMatch(log -> log.type == Log.DEBUG && token.equals(log.msg)));
    }
}
