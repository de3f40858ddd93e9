package app.conversation2;

import conversation.ConversationEntity;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Kind 0 keeps conversations whose conversationId is a key of the map in self.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object self;

    public FilterPredicate(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0: return ((Map) self).containsKey(((ConversationEntity) value).conversationId);
            // Other kinds unbox the result of invoke, so a null result throws NullPointerException.
            default: return ((Boolean) ((kotlin.jvm.functions.Function1) self).invoke(value)).booleanValue();
        }
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }
}
