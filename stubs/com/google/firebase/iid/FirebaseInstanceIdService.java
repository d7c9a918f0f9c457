// Stand-in for Firebase Instance ID, whose server can't be reached here: being started counts as a
// token refresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * onStartCommand ignores the intent's action and extras, so any start runs onTokenRefresh once on
 * the calling thread, while the library calls it only when the token changes.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
