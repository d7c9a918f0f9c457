// Stand-in for Firebase Cloud Messaging, whose push server can't be reached here: started with an
// intent whose extra "body" holds a notification's text, it hands that message to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Every start becomes one onMessageReceived call, whatever its action and even without a "body"
 * extra. The call runs directly on the thread that called onStartCommand, while the library
 * delivers messages on a background thread.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
