// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore, not
// served here): a client, one per FirebaseApp, of one in-process document store. Documents are kept
// as maps of the values Firestore stores (Long, Double, String, Boolean, lists, maps); snapshot
// listeners fire on the main thread with the current state and again after every change. As the
// service marks a client's own writes that the server has not yet confirmed, the snapshots a write
// raises have pending writes for the listeners of the writing client and none for other clients'.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> instances = new HashMap<>();
    private static final Map<String, Map<String, Object>> documents = new HashMap<>();
    private static final Map<String, List<Listener>> listeners = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return instance(FirebaseApp.DEFAULT_APP_NAME);
    }

    /**
     * The client of another app over the same documents, as a second device's.
     */
    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return instance(app.getName());
    }

    private static synchronized FirebaseFirestore instance(String appName) {
        return instances.computeIfAbsent(appName, name -> new FirebaseFirestore());
    }

    /**
     * Accepted and kept to no effect: the store lives in memory, so there is no cache to switch.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    DocumentSnapshot read(String path) {
        synchronized (FirebaseFirestore.class) {
            return new DocumentSnapshot(documents.get(path), false);
        }
    }

    /**
     * Replaces the document (null deletes it) and sends the new state to its listeners, with
     * pending writes to those of this client.
     */
    void write(String path, Map<String, Object> data) {
        synchronized (FirebaseFirestore.class) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, data);
            }
            List<Listener> pathListeners = listeners.get(path);
            if (pathListeners != null) {
                for (Listener listener : pathListeners) {
                    post(listener, new DocumentSnapshot(data, listener.firestore == this));
                }
            }
        }
    }

    ListenerRegistration listen(String path, EventListener<DocumentSnapshot> eventListener) {
        synchronized (FirebaseFirestore.class) {
            Listener listener = new Listener(this, eventListener);
            List<Listener> pathListeners = listeners.get(path);
            if (pathListeners == null) {
                pathListeners = new ArrayList<>();
                listeners.put(path, pathListeners);
            }
            pathListeners.add(listener);
            post(listener, new DocumentSnapshot(documents.get(path), false));
            return () -> {
                synchronized (FirebaseFirestore.class) {
                    listener.active = false;
                    listeners.get(path).remove(listener);
                }
            };
        }
    }

    private void post(Listener listener, DocumentSnapshot snapshot) {
        mainHandler.post(() -> {
            if (listener.active) {
                listener.eventListener.onEvent(snapshot, null);
            }
        });
    }

    /**
     * A value as the store keeps it: whole numbers as Long, other numbers as Double, collections as
     * lists, and objects as maps of their bean properties.
     */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Short and Byte become Long here and, below, any other Number a Double; Firestore's
        // mapper takes only int, long, float and double and throws for the rest.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Every Collection becomes a list here, Sets included; Firestore's mapper accepts only
        // Lists and throws on other collections.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(encode(element));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key becomes its String.valueOf here; Firestore's mapper throws on maps whose
                // keys are not strings.
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        // Date, Timestamp, GeoPoint and DocumentReference, which Firestore stores as they are,
        // become maps of their getters here, and @Exclude and @PropertyName are not honoured.
        for (Method method : value.getClass().getMethods()) {
            String property = propertyName(method);
            if (property != null) {
                try {
                    map.put(property, encode(method.invoke(value)));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalArgumentException("Cannot read " + property + " of " + value.getClass(), e);
                }
            }
        }
        return map;
    }

    private static String propertyName(Method method) {
        if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        String property;
        if (name.startsWith("get") && name.length() > 3) {
            property = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            property = name.substring(2);
        } else {
            return null;
        }
        // Only the first letter is lowered, so getURL gives uRL; Firestore's mapper lowers the
        // whole leading run of capitals and gives url.
        return Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    private static final class Listener {
        final FirebaseFirestore firestore;
        final EventListener<DocumentSnapshot> eventListener;
        volatile boolean active = true;

        Listener(FirebaseFirestore firestore, EventListener<DocumentSnapshot> eventListener) {
            this.firestore = firestore;
            this.eventListener = eventListener;
        }
    }
}
