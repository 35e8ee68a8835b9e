package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firestore collection (not served here): its documents' fields by document id.
 */
public class CollectionReference {

    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documents, documentPath);
    }
}
