package app.adapters;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import app.di.NewMeasurementDirections;
import app.util.event.EventObserver;

import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.network.ConversationsResponse;
import co.torravel.mivemex.conversation.service.ConversationService;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.util.restclient.ServiceGenerator;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.view.MeasurementsFragment;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import java.time.LocalDateTime;

import patient.profile.ConversationsFragment;

import navigation.ext.NavigationExtensionsKt;

/**
 * One class serves many listener interfaces. kind picks the branch, so target must match the type
 * that branch casts to. Here it is the professional conversation's pull-to-refresh (kind 4), the patient
 * screen's conversations' pull-to-refresh (kind 6), the
 * measurements list's add event (kind 5) and the water-intake screen's add event (kind 11); the other listeners merged into this class stand in ListenerDispatcherMergedCopies until their
 * builders join the build.
 */
public final class ListenerDispatcher implements
        SwipeRefreshLayout.OnRefreshListener,
        EventObserver.EventCallback {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 4:
                ProfessionalConversationActivity professionalConversationActivity = (ProfessionalConversationActivity) target;
                professionalConversationActivity.syncConversation();
                break;
            case 6:
                // The professional's open conversations (first page), fetched on io and handed to the
                // fragment's callback on the main thread, which stores them and reloads the list.
                ConversationsFragment conversationsFragment = (ConversationsFragment) target;
                rx.Observable<ConversationsResponse> conversationResponseObservable = ServiceGenerator.createService(conversationsFragment.getActivity(), ConversationService.class)
                        .syncGetProfessionalConversations(Boolean.FALSE, 1, null, null, null).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                conversationResponseObservable.subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(conversationsFragment.new ConversationsLoadCallback());
                break;
        }
    }

    @Override
    public void onEvent(Object value) {
        switch (kind) {
            case 5:
                MeasurementsFragment mf = (MeasurementsFragment) target;
                MeasurementType mt = (MeasurementType) value;
                // A new measurement of the list's type, titled with the list's label.
                NavigationExtensionsKt.popBackStackTo(NavHostFragment.findNavController(mf),
                        new NewMeasurementDirections(mt.code, mf.getString(R.string.fragment_measurements_label)));
                break;
            case 11:
                WaterIntakeActivity wiaf = (WaterIntakeActivity) target;
                LocalDateTime dateTime = (LocalDateTime) value;
                Intent intent = RecordWaterIntakeActivity.createIntent(wiaf, dateTime, "patient_water_intake",
                        wiaf.getString(R.string.activity_patient_page_water_intake), false);
                wiaf.activityResultLauncher.launch(intent);
                break;
        }
    }
}
