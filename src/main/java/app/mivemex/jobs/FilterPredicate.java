/*
 * Tests a value against a rule picked by filterType: code 0 flags goals whose linked measurement
 * is missing from the local database, and any other code delegates to a Kotlin lambda given as the
 * operand.
 */
package app.mivemex.jobs;

import app.goal.Goal;


import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Predicate {
    public final int filterType;
    public final Object operand;

    public FilterPredicate(Object operand, int filterType) {
        this.filterType = filterType;
        this.operand = operand;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    /**
     * Both branches return the default negation, so filterType does not change the result.
     */
    public final Predicate negate() {
        switch (this.filterType) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object value) {
        switch (this.filterType) {
            case 0:
                var goalSource = (GoalSource) this.operand;
                var goal = (Goal) value;
                var measurementRemoteId = goal.measurementId;
                // A goal with no measurement id yields false and is kept; only a set id with no
                // matching local row yields true.
                return measurementRemoteId != null && (goalSource.daoSession.measurementDao.findByRemoteId(measurementRemoteId) == null);
            default:
                var lambda = (Function1) this.operand;
                // The lambda must return a non-null Boolean, or unboxing throws.
                var fResult = (Boolean) lambda.invoke(value);
                return fResult.booleanValue();
        }
    }
}
