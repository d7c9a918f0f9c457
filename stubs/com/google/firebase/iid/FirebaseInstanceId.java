// Stand-in for Firebase Instance ID, whose server can't be reached here: this install's token is a
// random UUID, made on first use and the same after that.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * getToken is never null here, while the library's can be null until a token is fetched. This
 * token also changes with every new process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
