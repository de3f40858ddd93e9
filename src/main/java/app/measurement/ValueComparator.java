/*
 * Orders values by kind. Kinds 0, 1 and 2 compare ascending with Float.compare: kind 0 on
 * Measurement values, kind 1 on chart Entry y values and kind 2 on chart Entry x values. Any other
 * kind orders Files by name in reverse.
 */
package app.measurement;

import com.github.mikephil.charting.data.Entry;

import java.io.File;
import java.util.Comparator;

import measurement.Measurement;

public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                Measurement first = (Measurement) o;
                Measurement second = (Measurement) o2;
                // Float.compare unboxes both values, so a null value throws. It also orders NaN
                // above every other number and -0.0 below 0.0.
                return Float.compare(first.value, second.value);
            }
            case 1: {
                Entry first = (Entry) o;
                Entry second = (Entry) o2;
                return Float.compare(first.getY(), second.getY());
            }
            case 2: {
                Entry entry = (Entry) o;
                Entry entry2 = (Entry) o2;
                return Float.compare(entry.getX(), entry2.getX());
            }
            default: {
                File file = (File) o;
                File file2 = (File) o2;
                // Descending by file name
                return file2.getName().compareTo(file.getName());
            }
        }
    }
}
