package appointments.ui;

/**
 * Injects the dependencies of {@link AppointmentsFragment}.
 */
public interface FragmentInjector {
  /**
   * Called at most once per fragment instance, from BaseHiltFragment.onAttach.
   */
  void injectInto(AppointmentsFragment appointmentsFragment);
}
