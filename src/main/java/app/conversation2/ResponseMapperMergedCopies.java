package app.conversation2;

import conversation.SelectorFunction2;
import mapping.EntryMapper;

import java.util.stream.Collectors;
import java.util.Map;

/**
 * The map-rebuilding branch that R8 had merged into ResponseMapper (its default), moved here
 * unchanged: nothing builds ResponseMapper with that kind and mapping.EntryMapper exists nowhere.
 * Not in the build.
 */
final class ResponseMapperMergedCopies {
    public final int kind;

    ResponseMapperMergedCopies(int kind) {
        this.kind = kind;
    }

    public final Object apply(final Object o) {
        switch (kind) {
            default:
                // toMap throws IllegalStateException if two mapped entries give the same key.
                return (Map) ((Map) o).entrySet().stream().map(new EntryMapper(3))
                        .collect(Collectors.toMap(new FieldExtractor(5), new SelectorFunction2(5)));
        }
    }
}
