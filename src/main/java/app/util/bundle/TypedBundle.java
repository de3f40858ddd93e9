/*
 * Stores int, float and String values under int keys, using three pairs of parallel arrays that
 * grow on demand. Each put appends its pair at the current count for its type. Entries therefore
 * stay in insertion order, and a repeated key is stored again rather than replaced. toString
 * reports only the counts, never keys or values.
 */
package app.util.bundle;

import java.util.Arrays;

public final class TypedBundle {

    /**
     * Number of filled slots in intKeys and intValues. The two arrays are always resized together,
     * so they keep equal lengths, and slots past the count hold no entry.
     */
    public int intCount;
    public int[] intKeys = new int[4];
    public int[] intValues = new int[4];
    public int floatCount;
    public int[] floatKeys = new int[4];
    public float[] floatValues = new float[4];
    public int stringCount;
    public int[] stringKeys = new int[4];
    public String[] stringValues = new String[4];

    public final void putFloat(int key, float value) {
        // Capacity doubles when full. For example, the fifth float grows both arrays from 4 to 8
        // slots before it is written.
        if (this.floatCount >= this.floatKeys.length) {
            this.floatKeys = Arrays.copyOf(this.floatKeys, this.floatKeys.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }
        this.floatKeys[this.floatCount] = key;
        this.floatValues[this.floatCount++] = value;
    }

    public final void putInt(int key, int value) {
        if (this.intCount >= this.intKeys.length) {
            this.intKeys = Arrays.copyOf(this.intKeys, this.intKeys.length * 2);
            this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
        }
        this.intKeys[this.intCount] = key;
        this.intValues[this.intCount++] = value;
    }

    public final void putString(int key, String value) {
        if (this.stringCount >= this.stringKeys.length) {
            this.stringKeys = Arrays.copyOf(this.stringKeys, this.stringKeys.length * 2);
            this.stringValues = Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
        }
        this.stringKeys[this.stringCount] = key;
        this.stringValues[this.stringCount++] = value;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("TypedBundle{")
                .append("mCountInt=").append(this.intCount)
                .append(", mCountFloat=").append(this.floatCount)
                .append(", mCountString=").append(this.stringCount)
                .append(", mCountBoolean=0}")
                .toString();
    }
}
