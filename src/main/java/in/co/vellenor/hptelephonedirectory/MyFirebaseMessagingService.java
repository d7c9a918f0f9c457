/*
 * Turns each incoming push message that carries a notification part into a system notification
 * titled ALERT, with the message body as its text. Tapping the notification opens MainMenu.
 */
package in.co.vellenor.hptelephonedirectory;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this, MainMenu.class);
        // CLEAR_TOP brings an existing MainMenu to the front and removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes the pending intent usable only once; request code 0 is shared by all
        // these notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle("ALERT");
        notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
        // The notification stays in the shade after it is tapped.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSound
                (RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setSmallIcon(R.drawable.iconlogo);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The id is fixed at 0, so each new message replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }


}
