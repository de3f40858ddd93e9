/*
 * Tests whether an activity entry's user is missing from the user table.
 */
package app.functional;

import diary.ActivityEntry;


import java.util.function.Predicate;

public final class LookupAbsentPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        // and, negate and or only delegate to the Predicate defaults.
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ActivityEntry activityEntry = (ActivityEntry) obj;
        // Loads the user by the entry's id through its session; a null result, meaning no row,
        // makes test return true.
        int found = activityEntry.daoSession.userDao.load(activityEntry.userId) != null ? 1 : 0;
        return found == 0;
    }
}
