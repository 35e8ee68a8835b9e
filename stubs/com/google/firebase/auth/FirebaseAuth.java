package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (not served here). The app only takes the instance.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
