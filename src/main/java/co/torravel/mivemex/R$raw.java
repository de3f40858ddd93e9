package co.torravel.mivemex;

/**
 * These handles name files stored byte for byte under the raw resource folder.
 */
public final class R$raw {
    public static final int arkopharma_patient_consent_health_terms = 2131951616;
    public static final int lottie_meal_preparing = 2131951619;
}
