/*
 * Records heartbeats and turns them into a compressed report; the Firebase component framework
 * builds the controller through createComponent. registerHeartBeat stores the current time and
 * user agent in HeartBeatStorage on the background executor. getHeartBeatPayload later reads and
 * clears everything stored and returns it as gzip-compressed, base64-encoded JSON.
 * triggerHeartBeat checks and marks a global due flag in the same storage. All three reach storage
 * inside synchronized (this), so they never interleave.
 */
package app.heartbeat;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeartBeatController implements HeartBeatPayloadProvider, HeartBeatTrigger {
    private final Context context;
    private final Executor executor;
    private final Set providers;
    private final Provider storageProvider;
    private final Provider userAgentProvider;

    private HeartBeatController(final Context context, final String name, final Set providers, final Provider userAgentProvider, final Executor executor) {
        // Each get() on this provider builds a new HeartBeatStorage from the context and name, and
        // no storage is created until a method asks for it.
        this(() -> new HeartBeatStorage(context, name), providers, executor, userAgentProvider, context);
    }

    public static Component createComponent() {
        final Qualified backgroundExecutor = Qualified.qualified(Background.class, Executor.class);
        // Registers the controller under its class and both interfaces; the FirebaseApp
        // persistence key becomes the storage name, and the executor is the Background-qualified
        // one.
        return Component.builder(HeartBeatController.class, HeartBeatPayloadProvider.class, HeartBeatTrigger.class).add(Dependency.required(Context.class)).add(Dependency.required(FirebaseApp.class)).add(Dependency.setOf(HeartBeatConsumer.class)).add(Dependency.requiredProvider(UserAgentPublisher.class)).add(Dependency.required(backgroundExecutor)).factory(container -> new HeartBeatController((Context) container.get(Context.class), ((FirebaseApp) container.get(FirebaseApp.class)).getPersistenceKey(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class), (Executor) container.get(backgroundExecutor))).build();
    }

    public Task registerHeartBeat() {
        // With no HeartBeatConsumer contributed to the set, nothing is recorded.
        if (this.providers.size() <= 0) {
            return Tasks.forResult(null);
        }
        // While the user is still locked, the task resolves to null and nothing is stored.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(this.executor, () -> {
            synchronized (this) {
                ((HeartBeatStorage) this.storageProvider.get()).storeHeartBeat(System.currentTimeMillis(), ((UserAgentPublisher) this.userAgentProvider.get()).getUserAgent());
                return null;
            }
        });
    }

    @Override
    public Task getHeartBeatPayload() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // While the user is locked, the payload is an empty string and storage is not read.
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, () -> {
            synchronized (this) {
                final HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storageProvider.get();
                // Reading and deleting under the same lock that registerHeartBeat takes means a
                // heartbeat stored meanwhile waits for the next payload instead of being deleted
                // unreported.
                final List results = heartBeatStorage.getStoredHeartBeats();
                heartBeatStorage.deleteAllHeartBeats();
                final JSONArray array = new JSONArray();
                for (int i = 0; i < results.size(); i++) {
                    final HeartBeatResultBase result = (HeartBeatResultBase) results.get(i);
                    final JSONObject entry = new JSONObject();
                    entry.put("agent", result.getUserAgent());
                    entry.put("dates", new JSONArray(result.getUsedDates()));
                    array.put(entry);
                }
                // For one agent with two dates the JSON reads
                // {"heartbeats":[{"agent":...,"dates":[d1,d2]}],"version":"2"}; with nothing
                // stored the array is empty.
                final JSONObject payload = new JSONObject();
                payload.put("heartbeats", array);
                payload.put("version", "2");
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Bytes flow from gzip to base64 to the byte stream; resources close in reverse
                // order, so the gzip trailer reaches base64 before it flushes, which is why the
                // string is read only after the try block.
                try (Base64OutputStream base64Stream = new Base64OutputStream(stream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                     OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                    gzipStream.write(payload.toString().getBytes("UTF-8"));
                }
                return stream.toString("UTF-8");
            }
        });
    }

    @Override
    public Code triggerHeartBeat(final String heartBeatTag) {
        synchronized (this) {
            final long currentTimeMillis = System.currentTimeMillis();
            final HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storageProvider.get();
            // Checking the flag and marking it sent happen under one lock, so they cannot
            // interleave with another trigger or with the payload read.
            if (!heartBeatStorage.isGlobalDue(currentTimeMillis)) {
                return HeartBeatTrigger.Code.NONE;
            }
            heartBeatStorage.markGlobalSent();
            return HeartBeatTrigger.Code.GLOBAL;
        }
    }

    /**
     * Takes the storage provider directly, whereas the private constructor used by the component
     * factory wraps HeartBeatStorage creation in a lambda.
     */
    HeartBeatController(final Provider storageProvider, final Set providers, final Executor executor, final Provider userAgentProvider, final Context context) {
        this.storageProvider = storageProvider;
        this.providers = providers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }
}
