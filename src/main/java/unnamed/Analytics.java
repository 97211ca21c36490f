/*
 * Builds usage events as JSON objects and holds them in a shared in-memory list until a flush
 * sends them. Each event carries its name, its string parameters, the current installed flag and
 * the time it was made. The tracking helpers are shorthands that call event with a fixed name and
 * parameters. A flush does nothing until context is set: events made before then stay queued for a
 * later flush. A flush moves the whole queue into one batch and posts it for sending on a
 * background thread.
 */
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Usage events, queued in memory and sent to the backend by flush. */
public final class Analytics {
    public static Context context;
    public static String installId;
    /** Premium is installed on this phone; sent with every event. */
    public static boolean installed;

    /**
     * Guarded by its own monitor, because callers of event and the sending thread both change it.
     */
    private static final List<JSONObject> queue = new ArrayList<>();
    /**
     * One thread, so batches are sent one at a time, in the order flush posted them.
     */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    private Analytics() {
    }

    @SafeVarargs
    public static void event(String name, Pair<String, String>... params) {
        try {
            JSONObject values = new JSONObject();
            // A key given twice keeps the later value, since put replaces an existing name.
            for (Pair<String, String> param : params) {
                values.put(param.getFirst(), param.getSecond());
            }
            JSONObject event = new JSONObject().put("name", name).put("params", values).put("premium", installed)
                    .put("at", System.currentTimeMillis());
            synchronized (queue) {
                queue.add(event);
            }
        } catch (JSONException e) {
            // The JSON error is rethrown unchecked, so callers need no catch.
            throw new IllegalArgumentException(e);
        }
    }

    public static void track(String name) {
        event(name);
    }

    /** An update's outcome. */
    public static void logEvent(String result) {
        event("update", new Pair<>("result", result));
    }

    public static void trackLogin(String provider, String result) {
        event("login", new Pair<>("provider", provider), new Pair<>("result", result));
    }

    public static void trackCheckout(String provider, String result) {
        event("checkout", new Pair<>("provider", provider), new Pair<>("result", result));
    }

    /** Sends the queued events off the calling thread; they go back to the queue when the send fails. */
    public static void flush() {
        // Read once, so the check below and the sending task use the same context.
        Context app = context;
        List<JSONObject> batch;
        synchronized (queue) {
            if (app == null || queue.isEmpty()) {
                return;
            }
            // Copied and cleared under the lock: events added after this point go to the next
            // batch.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        sender.execute(() -> {
            try {
                new PremiumApiClient(app).sendEvents(
                        new JSONObject().put("install", installId).put("events", new JSONArray(batch)));
            } catch (Exception e) {
                synchronized (queue) {
                    // Put back at index 0, so a failed batch stays ahead of the events queued
                    // while it was being sent.
                    queue.addAll(0, batch);
                }
            }
        });
    }
}
