/*
 * Turns the five values of a result click into one ProfessionalSearchIntent.SearchResultItemClick
 * and passes it to the captured intent handler. The id, position and best-professional flag are
 * unboxed to long, int and boolean, so none of them may be null.
 */
package app.sydafen.ui;

import kotlin.jvm.functions.Function5;

import searchintent.ProfessionalSearchIntent;

public final class ResultClickHandler implements Function5 {
    public final kotlin.jvm.functions.Function1 onIntent;

    public ResultClickHandler(kotlin.jvm.functions.Function1 onIntent) {
        this.onIntent = onIntent;
    }

    @Override
    public final Object invoke(Object id, Object position, Object itemName, Object rating, Object isBestProfessional) {
        return m(id, position, itemName, rating, isBestProfessional);
    }

    public final Object m(Object id, Object position, Object itemName, Object rating, Object isBestProfessional) {
        long idValue = ((Long) id).longValue();
        int positionValue = ((Integer) position).intValue();
        String name = (String) itemName;
        // The rating stays a boxed Float and is passed on without a null check, so it may be null.
        Float ratingValue = (Float) rating;
        boolean bestProfessional = ((Boolean) isBestProfessional).booleanValue();
        kotlin.jvm.functions.Function1 onIntent = this.onIntent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
        // Only the name is null-checked; a null name throws before the intent is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        onIntent.invoke(new ProfessionalSearchIntent.SearchResultItemClick(idValue, positionValue, name, ratingValue, bestProfessional));
        return kotlin.Unit.INSTANCE;
    }
}
