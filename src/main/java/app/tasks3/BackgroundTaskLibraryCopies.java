package app.tasks3;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import heartbeat.HeartbeatHolder;
import heartbeat.HeartbeatRecord;
import heartbeat.HeartbeatStore;

/**
 * The branch that R8 merged into BackgroundTask from Firebase's heartbeat controller: the read,
 * delete and encoding of the stored heartbeats (any variant above 2). The library serves it; the
 * copy names the library's internal classes, so this file stays out of the build. Moved out of
 * BackgroundTask as it stands.
 */
final class BackgroundTaskLibraryCopies {

    static Object heartbeatsHeader(Object target) throws IOException, JSONException {
        int index = 0;
        {
                HeartbeatHolder heartbeatHolder = (HeartbeatHolder) target;
                // Holding the holder's lock makes the read and the delete one step for other code
                // synchronized on the same holder, so no record is returned twice.
                synchronized (heartbeatHolder) {
                    HeartbeatStore heartbeatStore = heartbeatHolder.storageProvider.get();
                    ArrayList heartbeats = heartbeatStore.getAllHeartbeats();
                    // Records are removed before encoding, so if building or compressing the
                    // payload throws, they are not put back.
                    heartbeatStore.deleteAllHeartbeats();
                    JSONArray heartbeatArray = new JSONArray();
                    // An empty store still yields {"heartbeats":[],"version":"2"}.
                    while (index < heartbeats.size()) {
                        HeartbeatRecord heartbeatRecord = (HeartbeatRecord) heartbeats.get(index);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartbeatRecord.getUserAgent());
                        entry.put("dates", new JSONArray(heartbeatRecord.getUsedDates()));
                        heartbeatArray.put(entry);
                        index++;
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeatArray);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        // Gzip closes first so its trailer goes into the Base64 stream, and the
                        // Base64 close then emits the last encoded bytes. Reading the buffer
                        // before both closes would cut the output short.
                        try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII, so decoding it as UTF-8 loses nothing.
                    return byteArrayOutputStream.toString("UTF-8");
                }
        }
    }
}
