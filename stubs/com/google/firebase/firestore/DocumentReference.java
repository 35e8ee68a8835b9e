/*
 * Answers with Tasks that are already complete, unlike Firestore's, which finish later; updating a
 * missing document fails with IllegalStateException, not Firestore's NOT_FOUND error.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firestore document reference (not served here): reads and writes one entry of
 * its collection's in-memory map, answering with play-services Tasks.
 */
public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (documents) {
            Map<String, Object> data = documents.get(id);
            return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
        }
    }

    public Task<Void> set(Map<String, Object> data) {
        synchronized (documents) {
            documents.put(id, new HashMap<>(data));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(id);
            if (data == null) {
                return Tasks.forException(new IllegalStateException("No document to update: " + id));
            }
            data.put(field, value);
        }
        return Tasks.forResult(null);
    }
}
