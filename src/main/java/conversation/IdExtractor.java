package conversation;

import java.util.function.ToIntFunction;

public final class IdExtractor implements ToIntFunction
{
    @Override
    public final int applyAsInt(final Object o) {
        // o must be an org.greenrobot.greendao.Property, or the cast throws ClassCastException.
        return ((org.greenrobot.greendao.Property)o).ordinal;
    }
}
