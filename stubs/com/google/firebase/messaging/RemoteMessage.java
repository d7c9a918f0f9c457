// Stand-in for Firebase Cloud Messaging: a pushed message read from the extras it was started with.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Only the "body" extra is read, while the library's message also offers getData and getFrom.
 */
public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Null for a data-only message, one whose extras carry no "body".
     */
    public Notification getNotification() {
        String body = extras == null ? null : extras.getString("body");
        return body == null ? null : new Notification(body);
    }

    /**
     * This Notification has only getBody, while the library's also carries a title and other
     * fields.
     */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
