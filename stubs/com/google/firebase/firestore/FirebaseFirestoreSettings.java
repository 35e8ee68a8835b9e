package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's settings (not served here). The in-memory store has nothing to set.
 */
public class FirebaseFirestoreSettings {

    public static class Builder {
        public Builder setTimestampsInSnapshotsEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
