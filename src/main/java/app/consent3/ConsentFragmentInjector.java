package app.consent3;

/**
 * The component that builds {@link ConsentDialogFragment} (through {@link HiltBaseFragment}). The
 * dialog takes no injected members, so there is nothing to inject.
 */
public interface ConsentFragmentInjector {
}
