package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for a Firestore snapshot (not served here): a copy of a document's fields, or none
 * when the document does not exist.
 */
public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * Makes a valueType with its no-argument constructor and sets each field named like a key.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Field field = valueType.getDeclaredField(entry.getKey());
                field.setAccessible(true);
                field.set(object, entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map the document to " + valueType.getName(), e);
        }
    }
}
