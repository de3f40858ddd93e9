package privavex.mapping;

import items.ItemMapper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The list-mapping branch that R8 had merged into ResultErrorMapper (its default, kinds above 4),
 * moved here unchanged: nothing builds ResultErrorMapper with such a kind and items.ItemMapper
 * exists nowhere. Not in the build.
 */
final class ResultErrorMapperMergedCopies {
    public final int kind;

    ResultErrorMapperMergedCopies(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object object) {
        switch (this.kind) {
            default:
                return (List) ((List) object).stream().map(new ItemMapper(2)).collect(Collectors.toList());
        }
    }
}
