/*
 * Saves a note as a new shopping list item for the currently selected id. submit sends the item
 * through fetchRemotePatient and SyncStepMapper only when both an id is selected and the form's
 * notes are not blank. Otherwise it only posts whether the notes are blank. All LiveData writes
 * use postValue, so they can come from any thread and reach observers later on the main thread.
 */
package shoppinglist.viewmodel;

import analytics.events.EventLogger;
import analytics.events.FirebaseEventLogger;

import app.patient2.PatientDataSource;
import app.patient2.PatientRepositoryImpl;

import shoppinglist.ItemRepository;
import shoppinglist.ShoppingListItemRepository;
import shoppinglist.ShoppingListEventHandler;

import analytics.events2.AnalyticsTracker;

import app.ui2.BaseViewModel;

import app.util.event.Event;

import app.data.model2.ShoppingListItem;

import app.measurement.SyncStepMapper;

import app.text.StringUtils;

import androidx.lifecycle.MutableLiveData;

public final class MeasurementSaveViewModel extends BaseViewModel {
    public final PatientDataSource repository;
    public final ItemRepository useCase;
    public final EventLogger dataSource;
    public final AnalyticsTracker resourceProvider;
    public final MutableLiveData<Boolean> isLoading3;
    public final MutableLiveData<Boolean> isError;
    public final MeasurementFormState formState;
    public final MutableLiveData<Event<Boolean>> resultEvent;

    /**
     * Null until a caller sets it; submit will not start a save while it is null.
     */
    public Long selectedId;

    public MeasurementSaveViewModel(PatientRepositoryImpl repository, ShoppingListItemRepository useCase,
                                    FirebaseEventLogger dataSource, AnalyticsTracker resourceProvider){

                   this.repository=repository;
                    this.useCase=useCase;
                    this.dataSource = dataSource;
                    this.resourceProvider = resourceProvider;
                    // isLoading3 starts true and isError starts false, so before any submit the
                    // request flag reads as idle.
                    this.isLoading3 =new MutableLiveData<>(true);
                    this.isError =new MutableLiveData<>(false);
        this.formState = this.new MeasurementFormState();
        this.resultEvent =   new MutableLiveData<>();
    }

    public final void submit() {

        // canReturn is true when no id is selected, which forces the else branch below.
        boolean canReturn=this.selectedId == null;
        MeasurementFormState formState=this.formState;

        if(!canReturn && StringUtils.isNotBlank(formState.notes)){

                String notes=formState.notes;

                // The request flag is raised before the chain is built, so observers see it even
                // if the chain fails at once.
                this.isError.postValue(true);

                long longId=this.selectedId.longValue();

                ShoppingListItem  ble=new ShoppingListItem();
                // The selected id is stored as the new item's sortOrder, and its localizedName is
                // set to the notes; no other field of the item is set here.
                ble.sortOrder=longId;
                ble.localizedName=notes;

                // fetchRemotePatient's result is mapped through SyncStepMapper with this view
                // model, the new item and the code 3.
                io.reactivex.rxjava3.core.Maybe singler=new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(((PatientRepositoryImpl) this.repository).fetchRemotePatient(), new SyncStepMapper(this,ble,3));

                ShoppingListEventHandler consumerStuff=new ShoppingListEventHandler(this, 2);
                // A failed lookup or save ends the request: isError (the request's flag, true while it
                // runs) goes back to false, so the form shows again and can be saved again.
                io.reactivex.rxjava3.functions.Consumer<Throwable> errorSettingsBtnHandler=throwable -> this.isError.postValue(false);
                // The success path is handled by ShoppingListEventHandler with code 2, and the
                // subscription is kept in the view model's disposables.
                io.reactivex.rxjava3.disposables.Disposable settingsButtoner=singler.subscribe(consumerStuff,errorSettingsBtnHandler);

                this.getDisposables().add(settingsButtoner);

        } else {

            // Reached when no id is selected or the notes are blank; for example, a null id with
            // non-blank notes posts true, and blank notes post false whatever the id is.
            boolean notBlank = StringUtils.isNotBlank(formState.notes);
            this.isLoading3.postValue(notBlank);
        }
        }//method


    /**
     * submit reads only notes from this state; title is kept for data binding alongside it.
     */
    public final class MeasurementFormState extends androidx.databinding.BaseObservable {
        public final MeasurementSaveViewModel outer = MeasurementSaveViewModel.this;
        public String title;
        public String notes;
    }
}
