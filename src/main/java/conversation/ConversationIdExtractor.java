package conversation;

import java.util.function.ToIntFunction;

public final class ConversationIdExtractor implements ToIntFunction
{
    @Override
    public final int applyAsInt(final Object o) {
        // o must be an oh.c_2, or the cast throws ClassCastException.
        return ((oh.c_2)o).a;
    }
}
