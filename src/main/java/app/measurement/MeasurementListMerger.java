/*
 * Merges two lists of measurements into one list of combined results, as an RxJava BiFunction.
 * Both lists are joined and sorted, then a two-index walk passes pairs of entries of different
 * types to MeasurementRepository.calculateBmi. The results go into a TreeSet that keeps one result
 * per EntityFunction(2) key, and that set is returned as a list in key order.
 */
package app.measurement;

import app.functions.RecordKeyFunction;
import app.mapping.EntityFunction;
import app.sorting.SortKeyFunction;

import co.torravel.mivemex.enums.MeasurementType;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import measurement.Measurement;

public final class MeasurementListMerger implements io.reactivex.rxjava3.functions.BiFunction {
    public final MeasurementRepository repository;

    public MeasurementListMerger(final MeasurementRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        List list = (List) o;
        List list2 = (List) o2;
        Stream stream = Stream.concat(list.stream(), list2.stream());
        Comparator comparator = Comparator.comparing(new SortKeyFunction(2));
        int index = 0;
        // Ties on SortKeyFunction(2) are broken by parentId with null first, then by
        // RecordKeyFunction(1).
        Comparator comparator2 = comparator.thenComparing(new MappingFunction(0),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        int nextIndex = 1;
        List sorted = (List) stream.sorted(comparator2.thenComparing(new RecordKeyFunction(1)))
                .collect(Collectors.toList());
        TreeSet set = new TreeSet<>(Comparator.comparing(new EntityFunction(2)));
        // Walks the sorted entries and combines neighbours of different types
        while (index < nextIndex && nextIndex < sorted.size()) {
            Measurement current = (Measurement) sorted.get(index);
            Measurement next = (Measurement) sorted.get(nextIndex);
            MeasurementType type = current.type;
            if (type == next.type) {
                // On equal types, if index has fallen more than one place behind nextIndex it
                // jumps to nextIndex - 1 and the same right entry is tried again. Example with
                // types HEIGHT, WEIGHT, HEIGHT: (0,1) combines, (0,2) match so index becomes 1,
                // then (1,2) combines.
                if (nextIndex != ++index) {
                    index = nextIndex - 1;
                    continue;
                }
            } else {
                Measurement combined;
                // When the current entry is HEIGHT it is passed second; otherwise the current
                // entry goes first.
                if (type == MeasurementType.HEIGHT) {
                    combined = MeasurementRepository.calculateBmi(next, current);
                } else {
                    combined = MeasurementRepository.calculateBmi(current, next);
                }
                // TreeSet.add keeps an equal element already present, so removing first lets a
                // later result replace an earlier one with the same key.
                set.remove(combined);
                set.add(combined);
            }
            nextIndex++;
        }
        return new ArrayList<>(set);
    }
}
