package app.consent2;

/**
 * The component that builds {@link ConsentFragment} (through {@link ComponentFragment}). The
 * fragment takes no injected members, so there is nothing to inject.
 */
public interface ConsentInjector {
}
