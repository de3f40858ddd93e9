package patient.profile;

/**
 * The fragment component's side of PatientInformationFragment: InjectableFragment casts the
 * component to it on attach; the component has nothing to inject into that fragment.
 */
public interface PatientInformationInjector {
}
