/*
 * Wraps SharedPreferences with a key-suffix scheme: booleans, ints, longs and string lists live
 * under the key plus "_value", putIntKey writes under the key plus "_key", and strings use the raw
 * key. Reads and writes must both go through this class for the suffixes to match, and changes
 * made on an Editor from edit() take effect only after apply or commit.
 */
package app.preferences;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public static final class Editor {
        public final SharedPreferences.Editor editor;

        public Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public final void apply() {
            this.editor.apply();
        }

        public final Boolean commit() {
            // commit writes synchronously and reports success, whereas apply returns nothing.
            return Boolean.valueOf(this.editor.commit());
        }

        public final void putBoolean(String key, Boolean value) {
            // The Boolean is unboxed, so a null value throws NullPointerException; the same holds
            // for the other boxed setters and for the getters' default values.
            this.editor.putBoolean(key + "_value", value.booleanValue());
        }

        public final void putInt(String key, Integer value) {
            this.editor.putInt(key.concat("_value"), value.intValue());
        }

        public final void putIntKey(String key, Integer value) {
            this.editor.putInt(key.concat("_key"), value.intValue());
        }

        public final void putLong(String key, Long value) {
            this.editor.putLong(key.concat("_value"), value.longValue());
        }

        public final void putString(String key, String value) {
            this.editor.putString(key, value);
        }

        public final void putStringList(String key, ArrayList<String> values) {
            // Converting to a set drops duplicates and order: ["a", "a", "b"] is stored as two
            // entries.
            this.editor.putStringSet(key + "_value", new HashSet(values));
        }
    }

    public PreferencesStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public final Editor edit() {
        return new Editor(this.preferences.edit());
    }

    public final Boolean getBoolean(String key, Boolean defaultValue) {
        return Boolean.valueOf(this.preferences.getBoolean(key + "_value", defaultValue.booleanValue()));
    }

    public final Integer getInt(String key, Integer defaultValue) {
        return Integer.valueOf(this.preferences.getInt(key.concat("_value"), defaultValue.intValue()));
    }

    public final Long getLong(String key, Long defaultValue) {
        return Long.valueOf(this.preferences.getLong(key.concat("_value"), defaultValue.longValue()));
    }

    public final String getString(String key) {
        return this.preferences.getString(key, null);
    }

    public final ArrayList<String> getStringList(String key) {
        // A missing key yields an empty list; the list's order follows the set's iteration, not
        // the order the values were stored in.
        return new ArrayList<>(this.preferences.getStringSet(key + "_value", new HashSet()));
    }
}
