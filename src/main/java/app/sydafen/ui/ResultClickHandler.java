package app.sydafen.ui;

import ji.s_2;

import searchintent.ProfessionalSearchIntent;

/**
 * Turns a result click into a SearchResultItemClick intent.
 */
public final class ResultClickHandler implements s_2 {
    public final ji.l_2 onIntent;

    public ResultClickHandler(ji.l_2 onIntent) {
        this.onIntent = onIntent;
    }

    @Override
    public final Object m(Object id, Object position, Object itemName, Object rating, Object isBestProfessional) {
        // id, position and isBestProfessional are unboxed, so a null in any of them throws. rating
        // stays a Float and may be null.
        long idValue = ((Long) id).longValue();
        int positionValue = ((Integer) position).intValue();
        String name = (String) itemName;
        Float ratingValue = (Float) rating;
        boolean bestProfessional = ((Boolean) isBestProfessional).booleanValue();
        ji.l_2 onIntent = this.onIntent;
        ki.l_2.h(onIntent, "$onIntent");
        ki.l_2.h(name, "name");
        onIntent.g(new ProfessionalSearchIntent.SearchResultItemClick(idValue, positionValue, name, ratingValue, bestProfessional));
        return kotlin.Unit.INSTANCE;
    }
}
