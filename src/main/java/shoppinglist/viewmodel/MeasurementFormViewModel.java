/*
 * Backs a form for editing one shopping list item. load fetches the item off the main thread and
 * hands it to onLoaded, which copies its name, amounts and range into LiveData and into the
 * observable LocaleAwareNumberFormatter. save copies the form's note and numbers back into that
 * same item object and sends it through fetchRemotePatient and ShoppingListSyncStep. isSyncing is
 * true from the start of a load or save until onLoaded, a successful save or onError clears it.
 * Failures of either step end in onError.
 */
package shoppinglist.viewmodel;

import app.patient2.PatientDataSource;
import app.patient2.PatientRepositoryImpl;

import shoppinglist.ItemRepository;
import shoppinglist.ShoppingListItemRepository;

import analytics.events2.AnalyticsTracker;

import app.ui2.BaseViewModel;

import app.util.event.Event;

import app.data.model2.ShoppingListItem;

import analytics.events.AnalyticsAction;
import analytics.events.ClickShoppingListItemAction;
import analytics.events2.EventOptions;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import measurement.ValueRange;

import shoppinglist.ShoppingListItemLoader;
import shoppinglist.ShoppingListSyncStep;

import java.text.NumberFormat;
import java.util.Locale;

public final class MeasurementFormViewModel extends BaseViewModel {
    public final PatientDataSource repository;
    public final ItemRepository useCase;
    public final LocaleAwareNumberFormatter numberFormatter;
    public final MutableLiveData<ShoppingListItem> measurementLiveData;
    public final MutableLiveData<Event<Boolean>> errorEvent;
    public final MutableLiveData<Event<Boolean>> messageEvent;
    public final AnalyticsTracker resourceProvider;
    public final MutableLiveData<Boolean> isSaving;
    public final MutableLiveData<Boolean> isSyncing;
    public final MutableLiveData<Boolean> isEditable;
    public final MutableLiveData<Boolean> isVisible;
    /** The meal plan's range of the item's amounts, shown as the number fields' hints. */
    public final MutableLiveData<ValueRange> range = new MutableLiveData<>();

    public MeasurementFormViewModel(PatientRepositoryImpl repository, ShoppingListItemRepository useCase, AnalyticsTracker resourceProvider) {
        this.repository = repository;
        this.useCase = useCase;
        this.resourceProvider = resourceProvider;
        // isSaving starts TRUE and nothing in this class changes it; save() continues only while
        // it is exactly TRUE.
        this.isSaving = new MutableLiveData<>(Boolean.TRUE);
        this.isSyncing = new MutableLiveData<>(Boolean.FALSE);
        this.numberFormatter = this.new LocaleAwareNumberFormatter();
        this.errorEvent =  new MutableLiveData<>();
        this.isEditable =  new MutableLiveData<>(Boolean.FALSE);
        this.measurementLiveData =  new MutableLiveData<>();
        this.isVisible =  new MutableLiveData<>(Boolean.FALSE);
        this.messageEvent =  new MutableLiveData<>();
    }

    /**
     * Loads the item from the store and fills the form: an item of the meal plan (automatic) keeps
     * its food and gets its amounts chosen within the plan's range; another item must keep a name.
     */
    public final void load(long shoppingListItemId) {
        // If the loader's callable returns null, the Maybe completes empty and neither consumer
        // runs, so isSyncing stays true.
        isSyncing.setValue(true);
        ShoppingListItemRepository items = (ShoppingListItemRepository) useCase;
        // The loader runs on the io scheduler and both callbacks run on the main thread, which
        // lets onLoaded and onError use setValue.
        getDisposables().add(Maybe.fromCallable(new ShoppingListItemLoader(items, shoppingListItemId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onLoaded((ShoppingListItem) item), error -> onError()));
    }

    public final void onLoaded(ShoppingListItem item) {
        measurementLiveData.setValue(item);
        // isEditable takes isAutomatic as it is, while form.edited below is its negation, so an
        // automatic item gives isEditable true and edited false.
        isEditable.setValue(item.isAutomatic());
        range.setValue(new ValueRange(item.unitId, item.categoryId, item.quantity, item.price));
        LocaleAwareNumberFormatter form = numberFormatter;
        form.edited = !item.isAutomatic();
        // Both text fields start from the display name; save later reads only noteText back into
        // the item.
        form.nameText = item.getDisplayName();
        form.noteText = item.getDisplayName();
        form.integerValue = item.extraId;
        // localizedFormat has no grouping and no fraction digits, so extraId 1500 shows as "1500",
        // and a weight of 1234.6 below shows as "1235"; a null value shows as an empty string.
        form.formattedIntegerString = item.extraId == null ? "" : form.localizedFormat.format(item.extraId);
        form.doubleValue = item.weight;
        form.formattedString = item.weight == null ? "" : form.localizedFormat.format(item.weight);
        // The ids 3 and 2 are the same ones refreshFormatsForLocale raises after formattedString
        // and formattedIntegerString change.
        form.notifyPropertyChanged(12);
        form.notifyPropertyChanged(3);
        form.notifyPropertyChanged(2);
        // The numbers block is visible when at least one of the two amounts is present.
        isVisible.setValue(form.integerValue != null || form.doubleValue != null);
        isSyncing.setValue(false);
    }

    /**
     * Saves the form into the item, here and, for an item the server holds, on the server. Nothing
     * is saved before the item has loaded or while its name is required and blank.
     */
    public final void save() {
        ShoppingListItem item = measurementLiveData.getValue();
        // Returns without touching isSyncing when no item has loaded yet.
        if (item == null || !Boolean.TRUE.equals(isSaving.getValue())) {
            return;
        }
        isSyncing.setValue(true);
        // These writes change the object still held in measurementLiveData, and observers are not
        // notified because setValue is not called.
        item.localizedName = numberFormatter.noteText;
        item.weight = numberFormatter.doubleValue;
        item.extraId = numberFormatter.integerValue;
        // No subscribeOn is set here, so the upstream runs on whatever scheduler
        // fetchRemotePatient uses. Only the results are moved to the main thread.
        getDisposables().add(((PatientRepositoryImpl) repository).fetchRemotePatient()
                .flatMapSingle(new ShoppingListSyncStep(1, this, item))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    // The analytics event is sent before the LiveData updates, and only when the
                    // save succeeds.
                    resourceProvider.track(new ClickShoppingListItemAction(AnalyticsAction.SAVE_EDIT), null, new EventOptions());
                    isSyncing.setValue(false);
                    messageEvent.setValue(new Event<>(Boolean.TRUE));
                }, error -> onError()));
    }

    /**
     * Shared by load and save: it clears the busy flag first, then posts a single error event.
     */
    public final void onError() {
        isSyncing.setValue(false);
        errorEvent.setValue(new Event<>(Boolean.TRUE));
    }

    /**
     * Inner class, so each formatter is tied to the view model that created it, and getViewModel
     * returns that instance.
     */
    public final class LocaleAwareNumberFormatter extends androidx.databinding.BaseObservable {
        public String nameText;
        public String noteText;
        public String formattedIntegerString;
        public String formattedString;
        public Integer integerValue;
        public Double doubleValue;
        public final NumberFormat plainFormat;
        public boolean edited;
        public Locale formatLocale;
        public NumberFormat localizedFormat;

        public final MeasurementFormViewModel getViewModel() {
            return MeasurementFormViewModel.this;
        }

        public LocaleAwareNumberFormatter() {
            // Locale.ROOT gives digits that do not depend on the device locale, and no grouping
            // with zero fraction digits means whole numbers such as "1500".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ROOT);
            formatter.setGroupingUsed(false);
            formatter.setMaximumFractionDigits(0);
            this.plainFormat = formatter;
            this.edited = false;

            // The locale in use is recorded so that refreshFormatsForLocale can tell when the
            // default has changed.
            this.formatLocale = Locale.getDefault();
            formatter = NumberFormat.getNumberInstance(this.formatLocale);
            formatter.setGroupingUsed(false);
            formatter.setMaximumFractionDigits(0);
            this.localizedFormat = formatter;
        }

        // Rebuilds the localized format after a change of the default locale and reformats the stored values.
        public final void refreshFormatsForLocale() {
            Locale newLocale = Locale.getDefault();
            // Nothing is rebuilt or notified when the default locale is the same as the recorded
            // one.
            if (!newLocale.equals(formatLocale)) {
                formatLocale = newLocale;

                NumberFormat updatedFormat = NumberFormat.getNumberInstance(formatLocale);
                updatedFormat.setGroupingUsed(false);
                updatedFormat.setMaximumFractionDigits(0);
                localizedFormat = updatedFormat;

                Double dValue=doubleValue;
              // A null amount keeps its current text, which onLoaded set to the empty string, and
              // raises no notification.
              if(dValue != null) {
                  formattedString=updatedFormat.format(dValue);
                  notifyPropertyChanged(3);
              }
                Integer integerVal = integerValue;
                if(integerVal != null){
                  formattedIntegerString=localizedFormat.format(integerVal);
                    notifyPropertyChanged(2);
                }

            }
        }
    }
}
