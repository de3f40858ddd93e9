/*
 * Builds the state for a professional's appointment screen, which holds two appointment lists,
 * each fed by its own pager. The constructor tags the primary list and pager with type 0 and the
 * secondary pair with type 1. It gives both pagers the current user's id and attaches to each
 * pager a listener pointing at its matching list. The selected tab starts at 0 and feeds a derived
 * source through TabSelectionFunction. That source then drives the appointments result through
 * AppointmentsSwitchMapFunction.
 */
package co.torravel.mivemex.professionalappointment.view;

import account.AccountManager;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.s_2;

import appointmentdata.AppointmentDataSource;
import appointmentdata.AppointmentList;

import appointmentview.AppointmentListListener;
import appointmentview.AppointmentsSwitchMapFunction;
import appointmentview.TabSelectionFunction;

import co.torravel.mivemex.base.BaseViewModel;

import dispatch.Dispatcher;

import patient.Patient;

import st.d0_2;

public class ProfessionalAppointmentsViewModel extends BaseViewModel {
  public final AppointmentDataSource primaryPager;
  public final AppointmentDataSource secondaryPager;
  public final AppointmentList primaryList;
  public final AppointmentList secondaryList;
  public final l0_2<Integer> selectedTab = new l0_2<>(0);

  public final l0_2<Boolean> isLoading;

  public final l0_2<Boolean> isRefreshing;

  public final l0_2<Patient> selectedPatient = new l0_2<>(null);

  public final j_2 appointments;

  public Dispatcher coordinator;

  /**
   * Parameters arrive in the order primary list, secondary list, secondary pager, primary pager,
   * so callers must pass the pagers in the opposite order to the lists.
   */
  public ProfessionalAppointmentsViewModel(
    AppointmentList primaryList,
    AppointmentList secondaryList,
    AppointmentDataSource secondaryPager,
    AppointmentDataSource primaryPager,
    AccountManager component
  ) {
    // The id is read directly from getCurrentUser(), so construction throws a NullPointerException
    // when that returns null.
    long professionalId =
      component.userStore.getCurrentUser().id;
    this.primaryList = primaryList;
    this.primaryPager = primaryPager;
    this.secondaryList = secondaryList;
    this.secondaryPager = secondaryPager;
    isLoading = new l0_2<>();
    isRefreshing = new l0_2<>();
    // The lists get their types first because the next two lines copy each list's type into its
    // pager; reversing these steps would leave the pagers with their earlier values.
    primaryList.type = 0;
    secondaryList.type = 1;
    primaryPager.type = primaryList.type;
    secondaryPager.type = secondaryList.type;

    d0_2 scope = fa.c_2.f(this);
    TabSelectionFunction tabSelectionFunction = new TabSelectionFunction(this, 0);
    j0_2 selectedTabSource = new j0_2<>();
    selectedTabSource.l(selectedTab, new c1_2(selectedTabSource, tabSelectionFunction));
    // Switches to the paged appointments of the selected tab, cached in the view model scope.
    appointments = s_2.d(b4.s_2.b(s_2.c(b1_2.b(selectedTabSource, new AppointmentsSwitchMapFunction(this))), scope));

    // Both pagers get the same professional id and differ only in their type.
    primaryPager.professionalId = professionalId;
    secondaryPager.professionalId = professionalId;

    // Each listener wraps the list of the same pair, linking the primary pager to the primary list
    // and the secondary pager to the secondary list.
    primaryPager.listeners.add(new AppointmentListListener(primaryList));
    secondaryPager.listeners.add(new AppointmentListListener(secondaryList));
  }
}
