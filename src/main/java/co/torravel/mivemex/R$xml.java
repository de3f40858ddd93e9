package co.torravel.mivemex;

/**
 * These handles name XML resources that are read as parsed XML rather than inflated as views.
 */
public final class R$xml {
    public static final int authenticator = 2132213760;
    public static final int locales_config = 2132213763;
    public static final int professional_preferences = 2132213764;
    public static final int provider_paths = 2132213765;
}
