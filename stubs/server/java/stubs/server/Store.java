// Stand-in for the app's server: the in-memory data of the stand-in REST server (see StubServer).
// Its first state comes from stubs/server/resources/stub-server.json; nothing here is canned.
// The seed's dates are written as seen on SEED_DAY (2026-12-15): at load, each date and date-time of
// the seed moves by the days from SEED_DAY to the day the server starts, so that it keeps its
// distance from today (an appointment "in a month" stays a month ahead). Birthdates and the meal
// times of day (lower_time / upper_time, written on 2000-01-01) stay as written.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Named collections of flat JSON records ("id" plus fields), with soft deletion. */
final class Store {

    static final String SEED = "stub-server.json";
    /** The day the seed's dates are written for (see the file's header). */
    static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 15);
    private static final List<String> UNSHIFTED = List.of("birthdate", "lower_time", "upper_time");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private final Map<String, Map<Long, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new LinkedHashMap<>();

    /** Reads the collections of the seed file on the class path: {"name": [record, ...], ...}. */
    static Store load() {
        Store store = new Store();
        InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException(SEED + " is not on the class path");
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        shift(seed, ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now()));
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            store.collection(e.getKey());
            for (JsonElement record : e.getValue().getAsJsonArray()) {
                store.insert(e.getKey(), record.getAsJsonObject().deepCopy());
            }
        }
        return store;
    }

    /** Moves every date field ("yyyy-MM-dd", alone or starting a date-time) below the element by the days given. */
    private static void shift(JsonElement element, long days) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> shift(item, days));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (value.matches("\\d{4}-\\d{2}-\\d{2}(T.*)?") && !UNSHIFTED.contains(e.getKey())) {
                    e.setValue(new JsonPrimitive(LocalDate.parse(value.substring(0, 10)).plusDays(days) + value.substring(10)));
                } else {
                    shift(e.getValue(), days);
                }
            }
        }
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    static String stamp(Instant time) {
        return time.atOffset(ZoneOffset.UTC).format(STAMP);
    }

    Map<Long, JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Records of a collection in id order, deleted ones included. */
    List<JsonObject> all(String name) {
        return new ArrayList<>(collection(name).values());
    }

    JsonObject get(String name, long id) {
        return collection(name).get(id);
    }

    /** Adds a record, giving it the next id unless it has one, and its time stamps. */
    JsonObject insert(String name, JsonObject record) {
        long last = lastIds.getOrDefault(name, 0L);
        long id = record.has("id") && !record.get("id").isJsonNull() && isNumber(record.get("id").getAsString())
                ? record.get("id").getAsLong() : last + 1;
        record.addProperty("id", id);
        lastIds.put(name, Math.max(last, id));
        String stamp = now();
        if (!record.has("created_at")) {
            record.addProperty("created_at", stamp);
        }
        if (!record.has("updated_at")) {
            record.addProperty("updated_at", stamp);
        }
        nest(record, stamp);
        collection(name).put(id, record);
        return record;
    }

    /** The next free id of a collection, or of the records nested under an array field of that name. */
    long nextId(String name) {
        long id = lastIds.getOrDefault(name, 0L) + 1;
        lastIds.put(name, id);
        return id;
    }

    /**
     * Nested records (objects with an id in an array field) count towards that field's ids, and
     * get time stamps when they have none.
     */
    void nest(JsonObject record, String stamp) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                if (item.isJsonObject() && item.getAsJsonObject().has("id") && isNumber(text(item.getAsJsonObject(), "id"))) {
                    JsonObject child = item.getAsJsonObject();
                    lastIds.merge(e.getKey(), child.get("id").getAsLong(), Math::max);
                    if (!child.has("created_at")) {
                        child.addProperty("created_at", stamp);
                    }
                    if (!child.has("updated_at")) {
                        child.addProperty("updated_at", stamp);
                    }
                    nest(child, stamp);
                }
            }
        }
    }

    /** Copies the given fields into the record (the id stays) and stamps it. */
    JsonObject update(JsonObject record, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id")) {
                record.add(e.getKey(), e.getValue());
            }
        }
        record.addProperty("updated_at", now());
        return record;
    }

    /** Marks the record deleted: lists leave it out unless they ask for deleted records. */
    JsonObject delete(JsonObject record) {
        JsonObject changes = new JsonObject();
        changes.addProperty("deleted_at", now());
        changes.addProperty("is_deleted", true);
        return update(record, changes);
    }

    static boolean isDeleted(JsonObject record) {
        return record.has("deleted_at") && !record.get("deleted_at").isJsonNull();
    }

    /** True when the record's field equals the value, or its plural array field holds it. */
    static boolean matches(JsonObject record, String field, String value) {
        JsonElement v = record.get(field);
        if (v != null && v.isJsonPrimitive()) {
            return same(v.getAsString(), value);
        }
        JsonElement many = record.get(field + "s");
        if (many != null && many.isJsonArray()) {
            for (JsonElement item : many.getAsJsonArray()) {
                if (item.isJsonPrimitive() && same(item.getAsString(), value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean same(String a, String b) {
        if (isNumber(a) && isNumber(b)) {
            return Double.parseDouble(a) == Double.parseDouble(b);
        }
        return a.equalsIgnoreCase(b);
    }

    static boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    /** A path or form value as JSON: whole numbers become numbers, the rest strings. */
    static JsonPrimitive value(String s) {
        return s.matches("-?\\d{1,18}") ? new JsonPrimitive(Long.parseLong(s)) : new JsonPrimitive(s);
    }

    /** Reads the time formats the app sends (ISO, date only, java.util.Date#toString); null if none fits. */
    static Instant time(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException ignored) {
        }
        try {
            return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException ignored) {
        }
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (RuntimeException ignored) {
        }
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s).toInstant();
        } catch (Exception ignored) {
        }
        return null;
    }

    static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
