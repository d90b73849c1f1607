/*
 * Checks heartbeat storage and reporting through a component runtime that holds
 * HeartBeatController, HeartBeatRegistrar and their dependencies. registerHeartBeat stores today's
 * date under the published user agent. getHeartBeatPayload returns the stored heartbeats as
 * URL-safe, gzipped Base64 JSON and empties the store. triggerHeartBeat reports a global heartbeat
 * only once per day.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Heartbeats: stored per day and user agent, handed out once as gzipped Base64 JSON; one global heartbeat a day. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatControllerTest {
    /**
     * Reverses the payload encoding: URL-safe Base64 without wrapping or padding, then gunzip,
     * then UTF-8 text, parsed as JSON.
     */
    private static JSONObject decode(Object payload) throws Exception {
        byte[] bytes = Base64.decode((String) payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        StringWriter json = new StringWriter();
        try (Reader reader = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(bytes)), StandardCharsets.UTF_8)) {
            reader.transferTo(json);
        }
        return new JSONObject(json.toString());
    }

    @Test
    public void storesAndReportsHeartBeats() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses a named app with throwaway options, so the default app is left untouched.
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), "heartbeat");
        // The same direct executor serves as the runtime's executor and as the Background
        // executor, so every task finishes on the calling thread.
        Executor direct = Runnable::run;
        ComponentRuntime runtime = ComponentRuntime.builder(direct)
                .addComponent(HeartBeatController.createComponent())
                .addComponent(HeartBeatRegistrar.createComponent())
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.of(app, FirebaseApp.class))
                .addComponent(Component.of((UserAgentPublisher) () -> "agent-1", UserAgentPublisher.class))
                .addComponent(Component.of(direct, Qualified.qualified(Background.class, Executor.class)))
                .build();
        HeartBeatController controller = runtime.get(HeartBeatController.class);

        // Today's date is formatted as yyyy-MM-dd in UTC, the form the payload is expected to
        // carry.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String today = day.format(new Date());
        controller.registerHeartBeat();
        // getResult is read at once, which needs a completed task; the direct executors make sure
        // of that.
        JSONObject payload = decode(controller.getHeartBeatPayload().getResult());
        assertEquals("{\"heartbeats\":[{\"agent\":\"agent-1\",\"dates\":[\"" + today + "\"]}],\"version\":\"2\"}", payload.toString());
        // A second payload right after the first holds no heartbeats, because the first call
        // handed them out.
        assertEquals(0, decode(controller.getHeartBeatPayload().getResult()).getJSONArray("heartbeats").length());

        // The first trigger of the day is GLOBAL, and a repeat on the same day is NONE.
        assertEquals(HeartBeatTrigger.Code.GLOBAL, controller.triggerHeartBeat("fire-app"));
        assertEquals(HeartBeatTrigger.Code.NONE, controller.triggerHeartBeat("fire-app"));
    }
}
