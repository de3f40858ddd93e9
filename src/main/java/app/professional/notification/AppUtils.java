/*
 * Static helpers for Android data handling. They turn org.json trees into plain Java maps, lists
 * and values, and build a SQLite expression that converts an epoch-millisecond column to a date.
 * They also format a minute count as hours and minutes, test whether a Uri points at the media
 * content provider, and grow a value into a list when a second value arrives. fromJsonValue and
 * jsonObjectToMap call each other, so nested objects and arrays convert recursively.
 */
package app.professional.notification;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.time.Duration;
import java.util.Objects;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }

    /**
     * Divides the millisecond column by 1000 to get the seconds that SQLite's unixepoch modifier
     * reads; for column created_at the result is date(created_at/1000, 'unixepoch'). Locale.ROOT
     * keeps the formatting independent of the device locale.
     */
    public static String toSqliteDate(String column) {
        Objects.requireNonNull(column);
        return String.format(Locale.ROOT, "date(%s/1000, 'unixepoch')", column);
    }

    /**
     * Objects become LinkedHashMaps, arrays become ArrayLists in element order, BigDecimal becomes
     * double, JSONObject.NULL becomes null, and any other value is returned unchanged.
     */
    public static final Object fromJsonValue(Object value) throws JSONException {
        Object result;

        if (value instanceof JSONObject) {
            result = jsonObjectToMap((JSONObject) value);
        } else {
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                Intrinsics.checkNotNullParameter(array, "<this>");
                ArrayList list = new ArrayList();
                int length = array.length();
                // An empty array skips the loop and yields an empty list.
                if (length > 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        list.add(fromJsonValue(array.get(index)));
                        if (nextIndex >= length) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                return list;
            }
            if (value instanceof BigDecimal) {
                // Converting to double can round away digits the BigDecimal held.
                result = ((BigDecimal) value).doubleValue();
            } else if (Intrinsics.areEqual(value, JSONObject.NULL)) {
                result = null;
            } else {
                result = value;
            }
        }
        return result;
    }

    /**
     * Returns null for zero. Otherwise hours are not wrapped at 24, and both parts are padded to
     * two digits in the default locale: 125 gives 02:05, and 1500 gives 25:00.
     */
    public static String formatDuration(long totalMinutes) {
        if (totalMinutes == 0) {
            return null;
        }
        Duration duration = Duration.ofMinutes(totalMinutes);
        long hours = duration.toHours();
        long minutes = duration.minusHours(hours).toMinutes();
        NumberFormat integerInstance = NumberFormat.getIntegerInstance(Locale.getDefault());
        integerInstance.setMinimumIntegerDigits(2);
        return integerInstance.format(hours) + ":" + integerInstance.format(minutes);
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Builds multi-valued entries. A null current value yields newValue itself, an existing
     * ArrayList is appended to in place and returned, and any other value becomes a new list.
     * Example: null then a gives a, adding b gives [a, b], and adding c appends to that same list.
     */
    public static final Object appendValue(Object currentValue, Object newValue) {

        Object resultValue;

        if (currentValue == null) {
            resultValue = newValue;
        } else if (currentValue instanceof ArrayList) {
            ArrayList existingList = (ArrayList) currentValue;

            existingList.add(newValue);

            resultValue = existingList;
        } else {
            ArrayList list = new ArrayList(4);

            list.add(currentValue);
            list.add(newValue);

            resultValue = list;

        }

        return resultValue;
    }

    /**
     * The LinkedHashMap keeps the order in which the JSONObject's key iterator returns the keys;
     * each value goes through fromJsonValue, so nested JSON converts too.
     */
    public static final LinkedHashMap jsonObjectToMap(JSONObject object) throws JSONException {
        Intrinsics.checkNotNullParameter(object, "<this>");
        LinkedHashMap map = new LinkedHashMap();
        Iterator<String> keys = object.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "this.keys()");
        while (keys.hasNext()) {

            Object convertedValue;
            String key = keys.next();
            Intrinsics.checkNotNullExpressionValue(key, "key");
            Object rawValue = object.get(key);
            convertedValue = fromJsonValue(rawValue);
            map.put(key, convertedValue);
        }
        return map;
    }
}
