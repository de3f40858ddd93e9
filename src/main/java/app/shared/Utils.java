/*
 * Static helpers. createArray and tableSize pick power-of-two bucket arrays whose element width
 * grows with size; getTableEntry and setTableEntry read and write them unsigned; and findEntry
 * walks and unlinks a chain packed into int entries using mergeBits. The parse methods build
 * Lottie keyframe lists through KeyframeParser, each with its own scale and value parser. The rest
 * append values to a StringBuilder, cancel a consumed channel, rethrow fatal errors and give Gson
 * new ArrayLists.
 */
package app.shared;

import animatable.ColorKeyframeList;
import animatable.ColorKeyframes;
import animatable.MultiDimensionalKeyframes;
import animatable.PathKeyframes;
import animatable.TextKeyframes;

import app.exception.DataException;
import app.exception.JsonTokenReader;
import app.exception.JsonValue;
import app.ui.textfield.EventJsonUtils;

import channels.ConsumableChannel;

import colorvalues.ColorStops;

import com.airbnb.lottie.LottieComposition;
import com.google.gson.internal.ObjectConstructor;

import display.DisplayScale;

import frames.ValueFrame;

import functions.Transform;

import holders.ComponentHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

import valueparsers.ColorValueParser;
import valueparsers.FloatValueParser;
import valueparsers.KeyframeParser;
import valueparsers.MultiValueParser;
import valueparsers.PathValueParser;
import valueparsers.TextValueParser;

public class Utils implements ObjectConstructor {
    public static Thread thread;

    /**
     * With a transform, its result is appended as a CharSequence; otherwise null and CharSequences
     * are appended directly (null as the text null), a Character as one char, and anything else
     * through String.valueOf.
     */
    public static void appendTo(StringBuilder builder, Object element, Transform transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null || (element instanceof CharSequence)) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append((CharSequence) String.valueOf(element));
        }
    }

    public static final void cancelConsumer(ConsumableChannel channel, Throwable cause) {
        // A null cause cancels with no exception, and a CancellationException cause is passed as
        // is. Any other cause is wrapped in a new CancellationException whose cause is the
        // original.
        if (cause == null) {
            channel.cancel(null);
            return;
        }
        CancellationException cancellationException = cause instanceof CancellationException ? (CancellationException) cause : null;
        if (cancellationException == null) {
            cancellationException = new CancellationException("Channel was consumed, consumer had failed");
            cancellationException.initCause(cause);
        }
        channel.cancel(cancellationException);
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    public static Object createArray(int size) {
        // Only powers of two from 2 to 2^30 pass, and the narrowest element type is chosen: byte
        // up to 256, short up to 65536, int above. For example, 512 gets a short[512], and 6
        // throws.
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            if (size <= 256) {
                return new byte[size];
            }
            return size <= 65536 ? new short[size] : new int[size];
        }
        throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ")
                .append(size).toString());
    }

    // Takes the bits selected by mask from the second value and the rest from the first.
    public static int mergeBits(int value, int newBits, int mask) {
        // Example: value 0b1100, newBits 0b0011 and mask 0b0110 give 0b1000 | 0b0010 = 0b1010.
        return value & ~mask | newBits & mask;
    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    public static String interleave(String first, String second) {
        // Example: ("ace", "bd") gives "abcde", while ("ab", "abc") and ("abc", "a") throw because
        // the difference is -1 or 2.
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int totalLength = second.length() + length;
        StringBuilder builder = new StringBuilder(totalLength);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    // Unlinks the matching entry from its hash chain and returns its index, or -1 if absent.
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = ComponentHolder.hash(key);
        // The hash bits under mask pick the bucket; the bits outside it are kept in each entry, so
        // most mismatches are rejected without comparing keys.
        int tableIndex = hash & mask;
        // Bucket slots and chain links hold an entry index plus one, so 0 means empty or end of
        // chain, and next-- turns a link into a real index.
        int next = getTableEntry(tableIndex, table);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            next--;
            int entry = entries[next];
            // A match needs the same high hash bits, load returning true for the key pair, and,
            // when values is non-null, for the value pair too.
            if ((entry & hashPrefixMask) == hashPrefix && EventJsonUtils.load(key, keys[next]) && (values == null || EventJsonUtils.load(value, values[next]))) {
                int newNext = entry & mask;
                // Unlinking the head rewrites the bucket slot; unlinking a later entry rewrites
                // only the link bits of the entry before it, keeping its stored hash bits.
                if (lastEntryIndex == -1) {
                    setTableEntry(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask);
                }
                return next;
            }
            int newNext = entry & mask;
            if (newNext == 0) {
                return -1;
            }
            lastEntryIndex = next;
            next = newNext;
        }
    }

    /**
     * Rounds up to a power of two: 5 and 8 both give 1 << (32 - 29) = 8, 9 gives 16, and 1 gives
     * 1.
     */
    public static int tableSize(int expectedSize) {
        return 1 << 32 - Integer.numberOfLeadingZeros(expectedSize - 1);
    }

    public static int getTableEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads byte and short entries as unsigned, so their tables hold 0 to 255 and
            // 0 to 65535.
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    public static void setTableEntry(Object table, int index, int entry) {
        // The casts keep only the low 8 or 16 bits, so each entry must fit the table's width to
        // read back unchanged.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    public static ColorKeyframes parseFloatKeyframes(JsonTokenReader reader, LottieComposition composition) throws DataException {
        // Scale 1.0 means the parsed floats are not multiplied by the display density.
        return new ColorKeyframes(KeyframeParser.parse(reader, composition, 1.0f, FloatValueParser.INSTANCE, false), 2);
    }

    public static MultiDimensionalKeyframes parseMultiDimensionalKeyframes(JsonTokenReader reader, LottieComposition composition, int count) throws DataException {
        MultiValueParser multiValueParser = new MultiValueParser();
        multiValueParser.count = count;
        ArrayList list = KeyframeParser.parse(reader, composition, 1.0f, multiValueParser, false);
        for (int index = 0; index < list.size(); index++) {
            ValueFrame frame = (ValueFrame) list.get(index);
            ColorStops startStops = (ColorStops) frame.startValue;
            ColorStops endStops = (ColorStops) frame.endValue;
            if (startStops != null && endStops != null) {
                float[] startPositions = startStops.positions;
                int length = startPositions.length;
                float[] endPositions = endStops.positions;
                // When start and end stops differ in position count, both are rebuilt on the
                // sorted union of their positions with duplicates removed. Example: [0, 0.5, 1]
                // and [0, 1] merge to [0, 0, 0.5, 1, 1] and become [0, 0.5, 1].
                if (length != endPositions.length) {
                    float[] mergedPositions = new float[startPositions.length + endPositions.length];
                    System.arraycopy(startPositions, 0, mergedPositions, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, mergedPositions, startPositions.length, endPositions.length);
                    Arrays.sort(mergedPositions);
                    int mergedLength = mergedPositions.length;
                    float lastPosition = Float.NaN;
                    int uniqueCount = 0;
                    for (int position = 0; position < mergedLength; position++) {
                        float current = mergedPositions[position];
                        // The list is compacted in place; the NaN starting marker equals no
                        // position, so the first one is always kept.
                        if (current != lastPosition) {
                            mergedPositions[uniqueCount] = current;
                            uniqueCount++;
                            lastPosition = mergedPositions[position];
                        }
                    }
                    float[] uniquePositions = Arrays.copyOfRange(mergedPositions, 0, uniqueCount);
                    frame = new ValueFrame<>(startStops.withPositions(uniquePositions), endStops.withPositions(uniquePositions));
                }
            }
            list.set(index, frame);
        }
        return new MultiDimensionalKeyframes(list, 2);
    }

    public static PathKeyframes parsePathKeyframes(JsonValue jsonValue, LottieComposition composition, boolean scaled) throws DataException {
        // Path points are multiplied by the display density only when scaled is true.
        return new PathKeyframes(KeyframeParser.parse(jsonValue, composition, scaled ? DisplayScale.dpScale() : 1.0f, PathValueParser.INSTANCE, false), 2);
    }

    public static ColorKeyframeList parseColorKeyframes(JsonTokenReader reader, LottieComposition composition) throws DataException {
        return new ColorKeyframeList(KeyframeParser.parse(reader, composition, 1.0f, ColorValueParser.INSTANCE, false), 2);
    }

    public static TextKeyframes parseTextKeyframes(JsonTokenReader reader, LottieComposition composition) throws DataException {
        return new TextKeyframes(KeyframeParser.parse(reader, composition, DisplayScale.dpScale(), TextValueParser.INSTANCE, true), 2);
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally and is left to the caller.
     */
    public static void rethrowIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        }
        if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        }
        if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }
}
