/*
 * Synchronized store of string attributes capped at 64 entries, with keys and values trimmed and
 * cut to maxLength characters. Every method that reads or changes the map locks the instance.
 * getAttributes returns a read-only copy, so callers don't see later changes.
 */
package app.log;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public final class AttributeStore {
  public final HashMap attributes = new HashMap<>();
  public final int maxAttributeCount;
  public final int maxLength;

  /**
   * Trims whitespace first, then truncates; with length 5, "  abcdefg " becomes "abcde". Null
   * passes through unchanged.
   */
  public static String trimToLength(int length, String str) {
    if (str == null) {
      return str;
    } else {
      str = str.trim();
      if (str.length() > length) {
        str = str.substring(0, length);
      }

      return str;
    }
  }

  public AttributeStore(int length) {
    this.maxAttributeCount = 64;
    this.maxLength = length;
  }

  public final synchronized Map<String, String> getAttributes() {
    return Collections.unmodifiableMap(new HashMap<>(this.attributes));
  }

  public final synchronized boolean setAttribute(String key, String value) {
    String trimmedKey = trimToLength(this.maxLength, key);
    // Once 64 keys exist, new keys are rejected, but existing keys can still be updated.
    if (this.attributes.size() >= this.maxAttributeCount && !this.attributes.containsKey(trimmedKey)) {
      return false;
    } else {
      String storedValue = trimToLength(this.maxLength, value);
      String currentValue = (String)this.attributes.get(trimmedKey);
      // Returns false when the trimmed value matches what is stored, so true means the map
      // changed.
      if (currentValue == null ? storedValue == null : currentValue.equals(storedValue)) {
        return false;
      } else {
        // A null value is stored as an empty string.
        storedValue = value == null ? "" : storedValue;
        this.attributes.put(trimmedKey, storedValue);
        return true;
      }
    }
  }

  public final synchronized void setAttributes(Map<String, String> attributes) {
    for (Map.Entry<String, String> entry : attributes.entrySet()) {
      String original = entry.getKey();
      if (original == null) {
        throw new IllegalArgumentException("Custom attribute key must not be null.");
      }

      String trimmedKey = trimToLength(this.maxLength, original);
      // Unlike setAttribute, bulk updates silently skip keys beyond the cap, and a null key
      // throws.
      if (this.attributes.size() < this.maxAttributeCount || this.attributes.containsKey(trimmedKey)) {
        String value = entry.getValue();
        value = value == null ? "" : trimToLength(this.maxLength, value);

        this.attributes.put(trimmedKey, value);
      }
    }

  }
}
