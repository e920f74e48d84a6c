// Stand-in for Realm (io.realm, the Realm database; its Android build needs a Gradle plugin and native code, not
// available here): an in-memory database per file name, kept for the life of the application. Storing an object
// stores the objects in its RealmList fields too, each in the table of its class. A Realm belongs to the thread that
// opened it: change listeners and the callbacks of asynchronous transactions run on that thread's looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    private static final Object LOCK = new Object();
    private static final Map<String, Map<Class<?>, List<RealmObject>>> FILES = new HashMap<>();
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    private static Context appContext;

    private final Map<Class<?>, List<RealmObject>> tables;
    private final Handler handler;
    private final List<RealmResults<?>> liveResults = new CopyOnWriteArrayList<>();
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** A new application (a fresh data directory) starts with empty databases. */
    public static void init(Context context) {
        synchronized (LOCK) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != appContext) {
                appContext = app;
                FILES.clear();
            }
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (LOCK) {
            if (appContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm");
            }
            Map<Class<?>, List<RealmObject>> tables = FILES.get(configuration.name);
            if (tables == null) {
                tables = new HashMap<>();
                FILES.put(configuration.name, tables);
            }
            return new Realm(tables);
        }
    }

    private Realm(Map<Class<?>, List<RealmObject>> tables) {
        this.tables = tables;
        Looper looper = Looper.myLooper();
        // Real Realm rejects async transactions with callbacks on a thread without a Looper; here
        // their callbacks fall back to the main thread.
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> clazz) {
        synchronized (LOCK) {
            List<RealmObject> rows = tables.get(clazz);
            return rows == null ? new ArrayList<E>() : new ArrayList<>((List<E>) rows);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Unlike Realm, which throws outside a write transaction and returns a managed copy, this
     * needs no transaction and hands back the same object.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (LOCK) {
            store(object);
        }
        return object;
    }

    private void store(RealmObject object) {
        List<RealmObject> rows = tables.get(object.getClass());
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(object.getClass(), rows);
        }
        if (!rows.contains(object)) {
            rows.add(object);
        }
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                for (Object item : (Collection<?>) value) {
                    if (item instanceof RealmObject) {
                        store((RealmObject) item);
                    }
                }
            } else if (value instanceof RealmObject) {
                store((RealmObject) value);
            }
        }
    }

    void delete(RealmObject object) {
        synchronized (LOCK) {
            List<RealmObject> rows = tables.get(object.getClass());
            if (rows != null) {
                rows.remove(object);
            }
        }
    }

    /** Unmanaged copies of the objects (here: a list of its own). */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(object);
        }
        return out;
    }

    public void beginTransaction() {
        checkOpen();
    }

    public void commitTransaction() {
        changed();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // If execute throws, real Realm cancels the transaction and undoes its writes; here the
        // writes already made stay and listeners are not refreshed.
        transaction.execute(this);
        commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        return new RealmAsyncTask(WRITER.submit(() -> {
            try {
                synchronized (LOCK) {
                    transaction.execute(Realm.this);
                }
                handler.post(() -> {
                    changed();
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                });
            } catch (Throwable e) {
                if (onError != null) {
                    handler.post(() -> onError.onError(e));
                }
            }
        }));
    }

    public void close() {
        closed = true;
        liveResults.clear();
    }

    void track(RealmResults<?> results) {
        liveResults.add(results);
    }

    void refreshLater(final RealmResults<?> results) {
        handler.post(() -> {
            if (!closed) {
                results.refresh();
            }
        });
    }

    /** Results with listeners are brought up to date after each write. */
    private void changed() {
        // Only results of this instance are refreshed: other instances of the same file, unlike
        // real Realm ones, never learn of these writes.
        for (RealmResults<?> results : liveResults) {
            if (!results.listeners.isEmpty()) {
                refreshLater(results);
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    static Object fieldValue(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist on " + object.getClass().getSimpleName());
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    out.add(field);
                }
            }
        }
        return out;
    }

    private static Object get(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
