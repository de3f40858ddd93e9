/*
 * Edits one food diary meal on screen: loadMealData reads the launch extras to find or create the
 * diary day and meal, wraps the meal's stored components and any planned components, and
 * rebuildWrapperList merges them into the list the adapter shows. The component editor results,
 * the remove paths and the photo picker change mealComponents or the meal's photo fields and set
 * hasChanges. saveMeal copies the rows and notes back into the meal, saves it, and on success
 * schedules a sync and broadcasts an update. While the screen is resumed, MealUpdateReceiver
 * listens for that same broadcast action and reruns loadMealData with mealReloadPending set, so
 * the view listeners are not attached a second time. Photo loading and photo processing run as
 * RxJava singles whose observers are kept in disposables, and their results arrive on the main
 * thread.
 */
package co.torravel.mivemex.fooddiarymeal.view;

import adapters.MealComponentAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.compose.material3.y_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attachments.AttachmentRepository;
import attachments.AttachmentRepositoryImpl;
import attachments.ThumbnailDownloadFunction;

import broadcast.SyncBroadcast;

import cache.CacheFileNames;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;
import co.torravel.mivemex.enums.BelteDorWrapperStatus;
import co.torravel.mivemex.enums.MealType;
import co.torravel.mivemex.enums.MealWrapperStatus;
import co.torravel.mivemex.privavex.PrivaVexDao;
import co.torravel.mivemex.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.mivemex.fooddiarymealcomponent.view.EditPrivaVexBelteDorActivity;
import co.torravel.mivemex.beltedor.BelteDor;
import co.torravel.mivemex.zalrimex.ZalriMex;
import co.torravel.mivemex.mealcomponentwrapper.BelteDorWrapper;
import co.torravel.mivemex.message.view.PreviewImageActivity;
import co.torravel.mivemex.photopicker.PhotoPickerObserverDelegateJavaAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import compat.ResourceHelper;

import consumers.BitmapErrorConsumer;
import consumers.ThumbnailConsumer;

import app.database2.MivemexDatabase;
import databinding.ActivityBinding;

import datetime.DateTimeClickListener;

import decorations.DividerDecoration;

import dialogs.ActivityDialogCallback;
import dialogs.MealOptionsCallback;

import diary.PrivaVexDay;
import diary.OtherMeals;

import diarymeal.Meal;
import diarymeal.MealViewHelper;

import diarywrappers.PrivaVexBelteDorWrapper;

import entities.BaseEntity;

import imageloading.LoadListener;

import images.BitmapUploader;
import images.TempFileCleaner;
import images.UriUploader;
import images.UrlUploader;

import imagesizes.BitmapMaxSize;
import imagesizes.MaxSize;

import imagesources.ImageSource;

import imagetargets.ImageTarget;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import listitems.ListItem;
import listitems.ListItemWrapper;

import mealplan.MealHelper;

import mealview.ActivityConsumer;
import app.shared.BaseActivity;
import mealview.PathErrorConsumer;
import mealview.TextChangedWatcher;
import mealview.TouchListener;
import mealview.UriErrorConsumer;
import mealview.UriResultConsumer;
import mealview.UrlConsumer;

import notifications.NotificationHelper;

import photodialog.PhotoOptionsCallback;

import planmeal.PlannedMeal;

import rxcore.RxSingle;

import rxfunctions.ErrorMapper;

import rxmain.MainThreadScheduler;

import rxschedulers.SchedulerProvider;

import rxsingle.FlatMapSingle;
import rxsingle.SubscribeOnSingle;

import rxsupport.CallbackObserver;
import rxsupport.ErrorMappingSingle;

import screen.ScreenUtils;

import skipdialog.SkipMealCallback;

import sync.SyncManager;

import tracking.Analytics;
import tracking.Events;
import tracking.MealEvent;

import util.DateUtils;
import util.Utils;

import wrappers.WrapperItem;

/**
 * Screen for editing one food diary meal: its components, notes and photo. mealComponents holds
 * the diary rows, including ones flagged removed. belteDorWrappers is what the list shows and
 * is always derived from it by rebuildWrapperList.
 */
public class UpdatePrivaVexMealActivity extends BaseActivity {

  /**
   * Created once when the class loads and shared by every instance of this screen; it is handed to
   * the photo picker adapter in onCreate.
   */
  public static final String REQUEST_UUID = UUID.randomUUID().toString();

  public Analytics analytics;
  public NotificationHelper notificationHelper;
  public SyncManager syncManager;
  public AttachmentRepository attachmentRepository;
  public TempFileCleaner tempFileCleaner;
  public BitmapUploader bitmapUploader;
  public UriUploader uriUploader;
  public UrlUploader urlUploader;

  /**
   * Holds the observers of the thumbnail download and the three photo processing chains, and is
   * created in onCreate before loadMealData can subscribe anything to it.
   */
  public CompositeDisposable disposables;
  public PrivaVexDay privaVexDay;
  public Meal meal;
  public ArrayList<WrapperItem> mealComponents;
  public ArrayList<WrapperItem> belteDorWrappers;
  public MealComponentAdapter belteDorAdapter;

  /**
   * The day's meals, read in loadMealData and used only by updateMealNumber to number this meal
   * among meals of its type.
   */
  public ArrayList<ListItemWrapper> otherMeals;
  /**
   * Wrapped components of the planned meal; the list is empty when the meal has no plannedMealId.
   */
  public ArrayList<WrapperItem> availableComponentWrappers;

  /**
   * Set by every edit path (component changes, photo changes) and reset to false by loadMealData;
   * saveMeal and the back callback use it to decide between saving, asking, or just closing.
   */
  public boolean hasChanges;
  /**
   * True only while MealUpdateReceiver is reloading; loadMealData then skips attaching view
   * listeners, and it sets the flag back to false at its end.
   */
  public boolean mealReloadPending;

  public ActivityBinding binding;
  /**
   * Cache file names for the full photo and its thumbnail; both are regenerated together by
   * generateFileNames, and deleteTempFiles works on whatever names are current.
   */
  public String attachmentFileName;
  public String thumbnailFileName;

  /**
   * Date and time taken from the launch extras; the meal's own hour and minute are applied onto it
   * when numbering meals.
   */
  public LocalDateTime selectedDateTime;

  /**
   * The row that delete and replace results from the component editor act on; openComponentEditor
   * sets it to null before launching the editor.
   */
  public WrapperItem selectedWrapper;

  /**
   * Time of the last accepted photo tap, in SystemClock.elapsedRealtime milliseconds; it starts at
   * zero, so the first tap passes the half-second check.
   */
  public long lastClickTime = 0L;

  public MealUpdateReceiver mealUpdateReceiver;

  public PhotoPickerObserverDelegateJavaAdapter photoPickerAdapter;

  /**
   * Created on the first setupRecyclerView call only, so repeated setups during reloads do not add
   * another divider to the list.
   */
  private DividerDecoration componentDivider;

  /**
   * Starts the full-screen preview for a local path; the attachment id and file name go along only
   * when shouldDeleteFile is true.
   */
  public static void openImagePreview(
      UpdatePrivaVexMealActivity activity,
      String imagePath,
      boolean shouldDeleteFile) {
    Intent intent = new Intent(activity, PreviewImageActivity.class);
    intent.putExtra("preview_image_activity.extra.image_url", imagePath);

    // ImagePreviewClickListener passes true only when it shows the cached thumbnail because the
    // full attachment file is not in the cache.
    if (shouldDeleteFile) {
      intent.putExtra("preview_image_activity.extra.attachment_id", activity.meal.attachmentId);
      intent.putExtra("preview_image_activity.extra.attachment_name", activity.attachmentFileName);
    }
    activity.startActivity(intent);
  }

  /**
   * Replaces the meal's photo with a local file, or clears it when file is null, and marks the
   * meal as changed.
   */
  public static void setPhotoFile(final UpdatePrivaVexMealActivity activity, final File file) {
    // A null file gives a null path, which leaves loadPhoto with neither source, so it shows the
    // add button again.
    final String path = file != null ? Uri.fromFile(file).getPath() : null;
    final Meal meal = activity.meal;
    meal.photoPath = path;
    meal.photoSynced = false;
    // Clearing the attachment id makes loadPhoto take its local-path branch instead of downloading
    // the old attachment's thumbnail.
    meal.attachmentId = null;
    activity.hasChanges = true;

    activity.loadPhoto();
  }

  /**
   * Opens the component editor for this meal's type, with request code 306, which onActivityResult
   * matches.
   */
  public final void openComponentEditor() {
    final Intent intent = new Intent(this, EditPrivaVexBelteDorActivity.class);
    intent.putExtra("parcelable.activity.meal_type", meal.mealTypeId);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // With no row selected, an add result from the editor is not treated as an edit of a
    // previously tapped row.
    selectedWrapper = null;

    startActivityForResult(intent, 306);
  }

  @Override
  public final boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(2131689476, menu);
    return true;
  }

  /**
   * Must run before generateFileNames replaces the names, or the old cache files would no longer
   * be reachable; the photo picker handlers keep that order.
   */
  public final void deleteTempFiles() {
    tempFileCleaner.delete(attachmentFileName);
    tempFileCleaner.delete(thumbnailFileName);
  }

  /**
   * Both names share one random suffix, so a thumbnail and its full image can be paired, and they
   * differ only by the first argument passed with it.
   */
  public final void generateFileNames() {
    final Long id = meal != null ? meal.attachmentId : null;
    // The id is appended with Java string concatenation, so a meal with attachmentId 42 gives a
    // suffix like "<uuid>_42", and a meal without one gives "<uuid>_null".
    final String randomUUID = UUID.randomUUID().toString() + "_" + id;
    attachmentFileName = y_2.c("fdm_", randomUUID);
    thumbnailFileName = y_2.c("fdm_thumb_", randomUUID);
  }

  public final MealType getMealType() {
    return meal.getMealType();
  }

  /**
   * For a meal without a plan, returns false when every diary row is flagged removed; meals with a
   * plan always pass.
   */
  public final boolean allComponentsChecked() {
    if (meal.plannedMealId == null) {
      int removedCount = 0;
      for (final WrapperItem belteDorWrapper : mealComponents) {
        if (((PrivaVexBelteDor) belteDorWrapper.getWrapper()).removed) {
          removedCount++;
        }
      }
      // An empty list also fails here: zero removed rows equals a size of zero, so a new unplanned
      // meal with no rows returns false.
      if (removedCount == mealComponents.size()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Loads the image into photoImage; ThumbnailLoadListener swaps the spinner for the image once
   * the drawable is ready.
   */
  public final void showPhoto(final String imagePath) {
    ((RequestBuilder) Glide.e(getApplicationContext())
            .load(imagePath)
            .F(new ThumbnailLoadListener())
            .b())
        .into(binding.photoImage);
    // The listeners are attached only once a photo is shown, so a tap or long press on an empty
    // photo view does nothing here.
    binding.photoImage.setOnClickListener(new ImagePreviewClickListener());
    binding.photoImage.setOnLongClickListener(new PhotoLongClickListener());
  }

  /**
   * Saves only when something changed and the meal is either complete or skipped; otherwise it
   * either closes without saving or asks the user how to proceed.
   */
  public final void saveMeal() {
    // Example: an unplanned meal whose rows are all removed is saved only when meal.skipped is
    // true; with a plan, hasChanges alone is enough.
    if (hasChanges && (allComponentsChecked() || meal.skipped)) {
      meal.notes = binding.notesInput.getText().toString();
      privaVexDay.synced = false;
      meal.synced = false;

      // A planned meal ties the diary day to its plan day, overwriting any plan day id the day
      // already had.
      if (meal.plannedMealId != null) {
        privaVexDay.mealPlanDayId = meal.getPlannedMeal().mealPlanDayId;
      }

      meal.privaVexDay = privaVexDay;

      // Every row is copied, including rows flagged removed, so the saved meal still carries those
      // removals.
      final ArrayList<PrivaVexBelteDor> privaVexMealComponents = new ArrayList<>();

      for (final WrapperItem belteDorWrapper : mealComponents) {
        privaVexMealComponents.add((PrivaVexBelteDor) belteDorWrapper.getWrapper());
      }

      // The existing list is cleared and refilled rather than replaced, so any holder of
      // meal.components sees the new rows.
      if (meal.components != null) {
        meal.components.clear();
      } else {
        meal.components = new ArrayList<>();
      }

      meal.components.addAll(privaVexMealComponents);

      // The returned int is compared with SyncBroadcast.SUCCESS; on any other value nothing below
      // runs and the screen stays open with the edits in place.
      final int serviceIntentId = meal.save();

      // On success: schedule the sync, log whether the meal was skipped or completed, return
      // RESULT_OK, broadcast the update and close.
      if (serviceIntentId == SyncBroadcast.SUCCESS.intValue()) {
        this.syncManager.getPrivaVexSync().schedule();
        analytics.logEvent(
            "save_food_diary",
            new EventPropertiesWithoutValue(
                "food_diary",
                meal.getStatus() == MealWrapperStatus.SKIPPED_MEAL
                    ? "did_not_eat_this_meal"
                    : "meal_completed",
                "patient_food_diary"));

        setResult(RESULT_OK);
        // Sends the same action that MealUpdateReceiver registers for, so any resumed instance of
        // this screen reloads its data.
        SyncBroadcast.send(serviceIntentId, this, "service.update.food.diary.meal");
        finish();
      }
    } else {
      // Closes without saving when nothing changed but the meal is still valid: it must have rows,
      // or a plan, and it must have rows, or already exist. A new unplanned meal with no rows
      // falls through to the dialog.
      if (allComponentsChecked()
          && ((!mealComponents.isEmpty()) || meal.plannedMealId != null)
          && ((!mealComponents.isEmpty()) || meal.id != null)) {
        // Nothing is saved on this path, so the temporary photo files are removed before closing.
        deleteTempFiles();

        setResult(RESULT_OK);
        finish();
      } else {
        // Default texts with two options apply to planned meals; an unplanned meal switches to
        // other texts and a single option below.
        int message = 2132017272;
        int title = 2132017277;
        List<String> options =
            Arrays.asList(getString(2132017274), getString(2132017275));

        if (meal.plannedMealId == null) {
          message = 2132017273;
          title = 2132017276;

          options = Collections.singletonList(getString(2132017275));
        }

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.i(title);
        builder.i = ResourceHelper.getColor(this, 2131100867);
        builder.F = true;
        builder.b(message);
        builder.j = ResourceHelper.getColor(this, 2131099803);
        builder.G = true;
        builder.c(new ArrayList<>(options));
        builder.E = ResourceHelper.getColor(this, 2131099795);
        builder.H = true;
        // SkipMealCallback receives the chosen option from the dialog; the option list is two
        // entries long for planned meals and one entry long otherwise.
        builder.v = new SkipMealCallback(this, 4);
        builder.w = null;
        final MaterialDialog dialog = new MaterialDialog(builder);
        dialog.getWindow().setBackgroundDrawableResource(2131230889);
        // A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog grows with its
        // content while the width comes from ScreenUtils.
        dialog.getWindow().setLayout(ScreenUtils.getDialogWidth(this), -2);
        dialog.show();
      }
    }
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        w.c();
        return true;
      case 2131363007:
        // The event is tracked before saveMeal, so it is logged even when saving does not happen
        // and a dialog opens instead.
        getEventTracker().track(new MealEvent(getMealType(), 9), null);
        saveMeal();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Moves every shown row out of the list the same way removeWrapper does for one row: plan
   * components become new diary rows, saved rows are flagged removed, unsaved rows are dropped.
   */
  public final void syncComponents(final boolean toRemove) {
    // The size is taken before the loop because the shown list may be cleared below and the
    // adapter must be told how many items went away.
    int size = belteDorWrappers.size();

    for (final WrapperItem belteDorWrapperItem : belteDorWrappers) {
      final BelteDorWrapper componentWrapper = belteDorWrapperItem.getWrapper();
      // A plan component has no diary row yet, so a row is created from the meal id and the
      // component id instead of deleting anything.
      if (componentWrapper.isBelteDor()) {
        final BelteDor belteDor = (BelteDor) componentWrapper;

        final PrivaVexBelteDor privaVexBelteDor =
            new PrivaVexBelteDor(meal.id, belteDor.id);
        mealComponents.add(new PrivaVexBelteDorWrapper(this, privaVexBelteDor));
      } else {
        final PrivaVexBelteDor privaVexBelteDor =
            (PrivaVexBelteDor) componentWrapper;
        // A saved row keeps its place in mealComponents and is only flagged, so saveMeal still
        // writes the removal; every row with the same id is flagged.
        if (privaVexBelteDor.id != null) {
          for (final WrapperItem belteDorWrapper : mealComponents) {
            final PrivaVexBelteDor component =
                (PrivaVexBelteDor) belteDorWrapper.getWrapper();
            if (privaVexBelteDor.id.equals(component.id)) {
              component.removed = true;
            }
          }
        } else {
          // A row never saved has nothing to delete in storage, so it is simply dropped from
          // mealComponents.
          mealComponents.remove(belteDorWrapperItem);
        }
      }
    }

    // With toRemove false only mealComponents changes; the shown list and the adapter are left as
    // they were.
    if (toRemove) {
      belteDorWrappers.clear();
      belteDorAdapter.a.f(0, size);
      updateEmptyState();
    }

    // Set even when there were no shown rows, so a call on an empty list still counts as a change
    // for saveMeal.
    hasChanges = true;
  }

  /**
   * Removes one shown row and records the removal in mealComponents using the same three cases as
   * syncComponents.
   */
  public final void removeWrapper(final WrapperItem belteDorWrapper) {
    // The index is read before the row leaves the shown list, since it is needed afterwards for
    // the adapter notification.
    final int position = belteDorWrappers.indexOf(belteDorWrapper);

    // Removing a plan component adds a diary row built from the meal id and the component id
    // rather than changing the plan.
    if (belteDorWrapper.getWrapper().isBelteDor()) {
      final PrivaVexBelteDor newBelteDor =
          new PrivaVexBelteDor(meal.id, ((BelteDor) belteDorWrapper.getWrapper()).id);
      mealComponents.add(new PrivaVexBelteDorWrapper(this, newBelteDor));
    } else if (((PrivaVexBelteDor) belteDorWrapper.getWrapper()).id != null) {
      ((PrivaVexBelteDor) belteDorWrapper.getWrapper()).removed = true;
    } else {
      mealComponents.remove(belteDorWrapper);
    }

    belteDorWrappers.remove(belteDorWrapper);
    // Only the adapter is notified here; rebuildWrapperList is not called, so the shown list is
    // edited in place.
    belteDorAdapter.n(position);

    updateEmptyState();
    hasChanges = true;
  }

  /**
   * Sets the title from this meal's position among same-type meals of the day and the subtitle
   * chip from MealViewHelper.
   */
  public final void updateMealNumber() {
    final ActivityBinding binding = this.binding;
    final TextView textView = binding.titleText;
    final MealViewHelper mealViewHelper = new MealViewHelper(this, meal);
    // Only the hour and minute come from the meal; the date stays the one from selectedDateTime,
    // so all compared times are on the same day.
    final LocalDateTime mealTime =
        selectedDateTime.withHour(meal.hour).withMinute(meal.minute);

    // Count the meals of the same type that come before this one on the same day
    int mealNumber = 1;
    for (final ListItemWrapper listItemWrapper : otherMeals) {
      final ListItem listItem = listItemWrapper.getItem();
      final LocalDateTime itemTime = selectedDateTime.toLocalDate().atTime(listItem.getTime());
      // Stops at the first item strictly later than this meal, so otherMeals is expected in time
      // order. Example: meal at 12:00, same-type meals at 08:00 and 10:00, another at 14:00, gives
      // 3; the 14:00 item ends the loop.
      if (!itemTime.isBefore(mealTime) && !itemTime.isEqual(mealTime)) {
        break;
      }
      // Planned items are matched against plannedMealId and diary items against meal.id, so this
      // meal is never counted against itself; items at exactly the same time are counted.
      if ((listItem.isPlannedMeal()
              ? !((PlannedMeal) listItem).id.equals(meal.plannedMealId)
              : !((Meal) listItem).id.equals(meal.id))
          && listItem.getMealType().equals(meal.getMealType())) {
        mealNumber++;
      }
    }

    textView.setText(mealViewHelper.getTitle(Integer.valueOf(mealNumber)));

    final String subtitle = new MealViewHelper(this, meal).getSubtitle();
    binding.subtitleChip.setText(subtitle);
  }

  /**
   * Switches the photo area between the loading state and the empty state; the loaded state is set
   * by loadPhoto and ThumbnailLoadListener.
   */
  public final void setPhotoLoading(final boolean loading) {
    if (loading) {
      binding.addPhotoButton.setVisibility(View.GONE);
      binding.photoProgress.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE keeps photoImage in the layout while the spinner is showing.
      binding.photoImage.setVisibility(View.INVISIBLE);
    } else {
      binding.addPhotoButton.setVisibility(View.VISIBLE);
      binding.photoImage.setVisibility(View.GONE);
      binding.photoProgress.setVisibility(View.GONE);
    }
  }

  /**
   * Handles results of the component editor opened with request code 306; other codes and
   * cancelled results only reach the superclass.
   */
  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 306 && resultCode == RESULT_OK) {
      final Bundle bundle = data.getExtras();

      // A result with no extras makes no change, and hasChanges stays as it was.
      if (bundle == null) {
        return;
      }

      // Delete and replace keys are checked independently, so one result could carry both; delete
      // is handled first.
      if (bundle.containsKey("parcelable.activity.delete.wrapper")) {
        removeWrapper(selectedWrapper);
      }

      // The presence of the key means a component was chosen; its boolean value tells whether the
      // chosen item replaces selectedWrapper (true) or is added as a new row (false).
      if (bundle.containsKey("parcelable.activity.replace.wrapper")) {
        final boolean isReplace = bundle.getBoolean("parcelable.activity.replace.wrapper");
        final ZalriMex choice =
            (ZalriMex) bundle.getParcelable("parcelable.update.food_diary_meal.choice");
        // The new row is built from the meal id and the chosen item; it is used only by the paths
        // that insert a row.
        final PrivaVexBelteDor privaVexBelteDor =
            new PrivaVexBelteDor(meal.id, choice);

        if (isReplace) {
          getEventTracker().track(new MealEvent(getMealType(), 4), null);

          final int position = belteDorWrappers.indexOf(selectedWrapper);
          final BelteDorWrapper componentWrapper = selectedWrapper.getWrapper();

          // Replacing a plan component: the new row takes the plan component's id as belteDorId,
          // so after the rebuild the plan entry is covered and the new row shows in its place at
          // the top.
          if (componentWrapper.isBelteDor()) {
            privaVexBelteDor.belteDorId = ((BelteDor) componentWrapper).id;
            // Insertion at index 0 puts the new row first among diary rows, and the rebuilt list
            // shows diary rows before plan components.
            mealComponents.add(
                0, new PrivaVexBelteDorWrapper(this, privaVexBelteDor));
            rebuildWrapperList();
            belteDorAdapter.n(position);
            belteDorAdapter.j();
          } else {
            final PrivaVexBelteDor replaceComponent =
                (PrivaVexBelteDor) componentWrapper;

            // A saved row is updated in place so it keeps its id; the rows are searched by id
            // because selectedWrapper may not be the same object as the entry in mealComponents.
            if (replaceComponent.id != null) {
              for (final WrapperItem belteDorWrapper : mealComponents) {
                final BelteDorWrapper itemWrapper = belteDorWrapper.getWrapper();
                if (!itemWrapper.isBelteDor()) {
                  final PrivaVexBelteDor fdmc = (PrivaVexBelteDor) itemWrapper;
                  if (replaceComponent.id.equals(fdmc.id)) {
                    // Same as the entity's choice setter
                    synchronized (fdmc) {
                      fdmc.zalriMex = choice;
                      final Long choiceId = choice == null ? null : choice.id;
                      fdmc.zalriMexId = choiceId;
                      fdmc.zalriMex__resolvedKey = choiceId;
                    }
                    // A changed choice clears the row's checked flag, and the rebuilt row is
                    // refreshed at its old position.
                    fdmc.checked = false;
                    rebuildWrapperList();
                    belteDorAdapter.i(position);
                  }
                }
              }
            } else {
              // An unsaved row is swapped for the new one; its link to a plan component, if any,
              // is carried over so that component stays hidden.
              final Long sourceId = replaceComponent.belteDorId;
              if (sourceId != null) {
                privaVexBelteDor.belteDorId = sourceId;
              }
              mealComponents.remove(selectedWrapper);
              mealComponents.add(
                  0, new PrivaVexBelteDorWrapper(this, privaVexBelteDor));
              rebuildWrapperList();
              belteDorAdapter.n(position);
              belteDorAdapter.j();
            }
          }
        } else {
          // Adding a new component: the row goes to the top and the whole list is rebuilt.
          getEventTracker().track(new MealEvent(getMealType(), 5), null);
          mealComponents.add(
              0, new PrivaVexBelteDorWrapper(this, privaVexBelteDor));
          rebuildWrapperList();
          belteDorAdapter.j();
        }

        // Runs for every replace-key result, whichever branch ran, so the empty text follows the
        // new list size.
        updateEmptyState();
        hasChanges = true;
      }
    }
  }

  /**
   * Looks up every required view, builds the binding, then loads the meal and wires the photo
   * picker and the back handling; a missing view ends in an exception naming it.
   */
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final View rootView = getLayoutInflater().inflate(2131558451, null, false);
    // missingId always holds the id of the view being looked up next, so when a lookup returns
    // null the exception below names exactly that view.
    int missingId = 2131362014;
    final MivemexTopNav topNav = (MivemexTopNav) Utils.findChildViewById(rootView, 2131362014);
    if (topNav != null) {
      missingId = 2131362145;
      final RecyclerView componentsList = (RecyclerView) Utils.findChildViewById(rootView, 2131362145);
      if (componentsList != null) {
        missingId = 2131362146;
        final TextView emptyComponentsText = (TextView) Utils.findChildViewById(rootView, 2131362146);
        if (emptyComponentsText != null) {
          missingId = 2131362147;
          final MaterialButton dateTimeButton =
              (MaterialButton) Utils.findChildViewById(rootView, 2131362147);
          if (dateTimeButton != null) {
            missingId = 2131362148;
            final MaterialButton addComponentButton =
                (MaterialButton) Utils.findChildViewById(rootView, 2131362148);
            if (addComponentButton != null) {
              missingId = 2131362149;
              final Chip subtitleChip = (Chip) Utils.findChildViewById(rootView, 2131362149);
              if (subtitleChip != null) {
                missingId = 2131362150;
                final TextView titleText = (TextView) Utils.findChildViewById(rootView, 2131362150);
                if (titleText != null) {
                  missingId = 2131362151;
                  final TextInputEditText notesInput =
                      (TextInputEditText) Utils.findChildViewById(rootView, 2131362151);
                  if (notesInput != null) {
                    missingId = 2131362152;
                    // Some views are only checked for presence and are not kept in the binding.
                    if ((MaterialCardView) Utils.findChildViewById(rootView, 2131362152) != null) {
                      missingId = 2131362153;
                      if ((TextView) Utils.findChildViewById(rootView, 2131362153) != null) {
                        missingId = 2131362154;
                        final MaterialButton addPhotoButton =
                            (MaterialButton) Utils.findChildViewById(rootView, 2131362154);
                        if (addPhotoButton != null) {
                          missingId = 2131362155;
                          final CircularProgressIndicator photoProgress =
                              (CircularProgressIndicator) Utils.findChildViewById(rootView, 2131362155);
                          if (photoProgress != null) {
                            missingId = 2131362156;
                            if ((MaterialCardView) Utils.findChildViewById(rootView, 2131362156) != null) {
                              missingId = 2131362157;
                              final ImageView photoImage =
                                  (ImageView) Utils.findChildViewById(rootView, 2131362157);
                              if (photoImage != null) {
                                missingId = 2131362158;
                                if ((TextView) Utils.findChildViewById(rootView, 2131362158) != null) {
                                  missingId = 2131362159;
                                  if ((TextView) Utils.findChildViewById(rootView, 2131362159) != null) {
                                    // The root view is used as a CoordinatorLayout, so the
                                    // inflated layout's root must be one.
                                    final CoordinatorLayout layout = (CoordinatorLayout) rootView;
                                    binding =
                                        new ActivityBinding(
                                            layout,
                                            topNav,
                                            componentsList,
                                            emptyComponentsText,
                                            dateTimeButton,
                                            addComponentButton,
                                            subtitleChip,
                                            titleText,
                                            notesInput,
                                            addPhotoButton,
                                            photoProgress,
                                            photoImage);
                                    setContentView(layout);

                                    // Must exist before loadMealData, which calls loadPhoto and
                                    // may add a download observer to it.
                                    disposables = new CompositeDisposable();

                                    // Created here but registered only in onResume;
                                    // mealReloadPending is false, so the first loadMealData
                                    // attaches the view listeners.
                                    mealUpdateReceiver = new MealUpdateReceiver();
                                    mealReloadPending = false;

                                    final Bundle extras = getIntent().getExtras();

                                    // The flag defaults to false, so only launches that set it log
                                    // the notification action.
                                    if (extras != null
                                        && extras.getBoolean("param_from_meal_plan_notification", false)) {
                                      analytics.logEvent(
                                          "click_notification_action",
                                          new EventPropertiesWithoutValue(
                                              "notifications",
                                              "changed_meal_plan",
                                              "patient_meal_plan_reminder_notification"));
                                    }

                                    // Runs before the action bar, title and photo depend on the
                                    // meal, and before the picker adapter exists; the picker is
                                    // only launched later by a tap.
                                    loadMealData();

                                    final PhotoPickerListener photoPickerListener = new PhotoPickerListener();
                                    photoPickerAdapter =
                                        new PhotoPickerObserverDelegateJavaAdapter(
                                            this, REQUEST_UUID, photoPickerListener);

                                    this.s.a(photoPickerAdapter);

                                    // Back with unsaved changes asks for confirmation through
                                    // ActivityDialogCallback; without changes it removes the
                                    // temporary photo files and closes directly.
                                    final OnBackPressedCallback callback =
                                        new OnBackPressedCallback(true) {
                                          @Override
                                          public final void handleOnBackPressed() {
                                            final UpdatePrivaVexMealActivity activity =
                                                UpdatePrivaVexMealActivity.this;
                                            if (activity.hasChanges) {
                                              final MaterialDialog.Builder builder =
                                                  new MaterialDialog.Builder(activity);
                                              builder.i(2132017523);
                                              builder.b(2132017265);
                                              builder.g(2132018223);
                                              builder.n = activity.getString(2132018220);
                                              builder.u = new ActivityDialogCallback(activity, 2);
                                              builder.h();
                                            } else {
                                              activity.deleteTempFiles();
                                              activity.finish();
                                            }
                                          }
                                        };

                                    w.a(this, callback);
                                    return;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the id left in missingId into its resource name for the message.
    final String message =
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Subscriptions held in disposables are handled here, after the superclass teardown.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    disposables.b();
  }

  @Override
  public final void onPause() {
    // The receiver is only registered while the screen is resumed, so broadcasts sent while it is
    // paused cause no reload.
    super.onPause();
    SyncBroadcast.unregister(this, mealUpdateReceiver);
  }

  @Override
  public final void onResume() {
    super.onResume();
    getEventTracker().track(Events.SCREEN_VIEW, null);
    // Registered for the action saveMeal sends; each onResume pairs with the unregister in
    // onPause.
    SyncBroadcast.register(this, mealUpdateReceiver, "service.update.food.diary.meal");
  }

  /**
   * The shown list is built in two parts. First come the non-removed diary rows that have a
   * choice; rows without a choice are never shown. Then come the plan components that no
   * non-removed diary row already covers by belteDorId.
   */
  public final void rebuildWrapperList() {
    // Plan component ids already covered by a non-removed diary row; filled in the first pass,
    // read in the second.
    final ArrayList<Long> selectedIds = new ArrayList<>();

    belteDorWrappers.clear();

    for (WrapperItem wrapper : mealComponents) {
      PrivaVexBelteDor belteDor = (PrivaVexBelteDor) wrapper.getWrapper();

      // A row with a choice is CHANGED and shown; a row without one is DELETED and not added,
      // though it may still cover a plan component below.
      if (!belteDor.removed) {
        BelteDorWrapperStatus status = belteDor.getZalriMex() != null
                ? BelteDorWrapperStatus.CHANGED
                : BelteDorWrapperStatus.DELETED;
        if (status.equals(BelteDorWrapperStatus.CHANGED)) {
          belteDorWrappers.add(wrapper);
        }
      }

      // Collected whether or not the row has a choice, so a non-removed row without a choice still
      // hides its plan component.
      if (belteDor.belteDorId != null && !belteDor.removed) {
        selectedIds.add(belteDor.belteDorId);
      }
    }

    // Example: plan components with ids 1 and 2, and one diary row with belteDorId 1 and a choice,
    // give the shown list [that row, component 2].
    for (WrapperItem wrapper : availableComponentWrappers) {
      final BelteDor belteDor = (BelteDor) wrapper.getWrapper();
      if (!selectedIds.contains(belteDor.id)) {
        belteDorWrappers.add(wrapper);
      }
    }
  }

  /**
   * Shows the photo from the cached thumbnail and the attachment thumbnail download, or from the
   * local path; with neither, the add button is shown.
   */
  public final void loadPhoto() {
    final String filePath = meal.photoPath;
    final Long attachmentId = meal.attachmentId;
    final File thumbnailFile = new File(getCacheDir(), CacheFileNames.resolve(thumbnailFileName));

    // Loading is shown when any source exists; with neither, this leaves the add button visible
    // and both photo views hidden.
    setPhotoLoading(attachmentId != null || filePath != null);

    // A thumbnail already in the cache is shown at once, while the download below still runs for
    // the same file.
    if (attachmentId != null && thumbnailFile.exists()) {
      binding.photoProgress.setVisibility(View.INVISIBLE);
      binding.photoImage.setVisibility(View.VISIBLE);
      showPhoto(thumbnailFile.getPath());
    }

    if (attachmentId != null) {
      final CompositeDisposable compositeDisposable = disposables;

      final AttachmentRepository attachmentRepo = attachmentRepository;

      final AttachmentRepositoryImpl impl = (AttachmentRepositoryImpl) attachmentRepo;

      // The thumbnail request runs on the background scheduler; ThumbnailDownloadFunction then
      // writes the response into thumbnailFile before the result is mapped and moved to the main
      // thread.
      final SubscribeOnSingle thumbnailSingle =
          impl.api.getAttachmentThumbnail(attachmentId).subscribeOn(SchedulerProvider.BACKGROUND);
      final ThumbnailDownloadFunction downloadFunction =
          new ThumbnailDownloadFunction<>(impl, thumbnailFile);
      final FlatMapSingle downloadSingle = new FlatMapSingle<>(thumbnailSingle, downloadFunction);
      final ErrorMapper errorMapper = ErrorMapper.INSTANCE;
      final RxSingle single =
          new ErrorMappingSingle<>(downloadSingle, errorMapper).observeOn(MainThreadScheduler.get());
      // Success and error are handled by ThumbnailConsumer and ActivityConsumer; the observer goes
      // into disposables with the other photo work.
      final ThumbnailConsumer onSuccess = new ThumbnailConsumer(this, 2);
      final ActivityConsumer onError = new ActivityConsumer(this, 0);
      final CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
      single.subscribe(observer);
      compositeDisposable.c(observer);
    } else if (filePath != null) {
      showPhoto(filePath);
    }
  }

  /**
   * Shows either the list or the empty text depending on whether belteDorWrappers has any rows.
   */
  public final void updateEmptyState() {
    if (belteDorWrappers.isEmpty()) {
      binding.componentsList.setVisibility(View.GONE);
      binding.emptyComponentsText.setVisibility(View.VISIBLE);
    } else {
      binding.emptyComponentsText.setVisibility(View.GONE);
      binding.componentsList.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds all meal state from the launch extras and local storage, then refreshes the views; it
   * is run by onCreate and again by MealUpdateReceiver.
   */
  public final void loadMealData() {
    final Bundle extras = getIntent().getExtras();

    if (extras != null) {
      // The date extra is read as a long and converted with Utils.toLocalDateTime; the time part
      // is later used for a new meal's time.
      selectedDateTime =
          Utils.toLocalDateTime(extras.getLong("parcelable.update.food_diary_meal.date"));

      final Date date = DateUtils.toDate(selectedDateTime.toLocalDate());
      final PrivaVexDao privaVexDao =
          ((Application) getApplicationContext()).getDaoSession().privaVexDao;

      // May return null when no diary day exists yet for that date; a new day is created further
      // down in that case.
      this.privaVexDay = privaVexDao.findByDate(DateUtils.toLocalDate(date));

      // A launch from a meal reminder cancels that reminder notification by its id.
      if (extras.containsKey("param_notification_id")) {
        int notificationId = extras.getInt("param_notification_id");
        notificationHelper.cancel(notificationId, "meal_reminder_notification");
      }

      // Checked with get() because getInt returns 0 for a missing key; a present type extra means
      // a new diary meal of that type at the selected time.
      if (extras.get("parcelable.update.food_diary_meal.meal_type") != null) {
        this.meal =
            new Meal(
                extras.getInt("parcelable.update.food_diary_meal.meal_type"),
                selectedDateTime.toLocalTime());
      } else {
        final boolean isMeal = extras.getBoolean("parcelable.update.food_diary_meal.is_meal");
        final long mealId = extras.getLong("parcelable.update.food_diary_meal.id");
        // For a planned meal, an existing diary meal for this day and plan is reused; only when
        // none exists is a new meal built from the plan.
        if (isMeal) {
          final PlannedMeal mealEntity =
              (PlannedMeal) ((Application) getApplicationContext()).getDaoSession().mealDao.t(mealId);

          final PrivaVexDay privaVexDay = this.privaVexDay;
          // Without a diary day there can be no stored diary meal, so the lookup is skipped and
          // the meal is created from the plan.
          if (privaVexDay != null) {
            this.meal =
                ((Application) getApplicationContext())
                    .getDaoSession()
                    .privaVexMealDao
                    .findByDayAndPlannedMeal(privaVexDay.id, mealId);
          }

          // Covers both a missing day and a day that has no diary meal for this plan yet.
          if (this.meal == null) {
            this.meal = new Meal(mealEntity);
          }
        } else {
          this.meal =
              (Meal) ((Application) getApplicationContext()).getDaoSession().privaVexMealDao.t(mealId);
        }
      }

      final Meal meal = this.meal;
      // The meal is attached to the DAO session, which the later getPlannedMeal, getComponents and
      // save calls use.
      meal.myDao = (meal.daoSession = ((Application) getApplication()).getDaoSession()).privaVexMealDao;

      // A missing day is created here, linked to a plan day when one can be found: from the
      // planned meal, or from the meal plan for the date and its weekday.
      if (this.privaVexDay == null) {
        final Long dayId;
        if (this.meal.getPlannedMeal() != null) {
          dayId = this.meal.getPlannedMeal().mealPlanDayId;
        } else {
          final Date selectedDate = Utils.toDate(selectedDateTime);
          final MivemexDatabase daoSession =
              ((Application) getApplicationContext()).getDaoSession();
          final LocalDate selectedLocalDate = DateUtils.toLocalDate(selectedDate);
          final BaseEntity mealPlan = daoSession.mealPlanDao.findForDate(selectedLocalDate);

          if (mealPlan != null) {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that value is
            // what MealHelper receives.
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(Utils.toDate(selectedDateTime));
            int dayOfWeek = calDate.get(Calendar.DAY_OF_WEEK);
            BaseEntity mealPlanDay = MealHelper.findDayForWeekday(this, mealPlan.id, dayOfWeek);
            if (mealPlanDay != null) {
              dayId = mealPlanDay.id;
            } else {
              dayId = null;
            }
          } else {
            dayId = null;
          }
        }
        // The new day is not saved here; saveMeal sets it on the meal before saving.
        this.privaVexDay = new PrivaVexDay(dayId, Utils.toDate(selectedDateTime));
      }
    }

    // A meal that has a remote id but is no longer found locally by its id makes the screen close.
    if (this.meal.remoteId != null
        && (Meal) ((Application) getApplicationContext())
                .getDaoSession()
                .privaVexMealDao
                .t(this.meal.id)
            == null) {
      // The meal no longer exists locally.
      finish();
    }

    // Loading resets the change flag, so a reload from a broadcast discards the record of unsaved
    // edits.
    hasChanges = false;

    // Fresh names each load, so photo files written for an earlier load are not reused under the
    // new names.
    generateFileNames();

    meal.initialize();

    belteDorWrappers = new ArrayList<>();

    final MealViewHelper mealUtil = new MealViewHelper(this, meal);
    final Meal helperMeal = mealUtil.meal;
    // Empty when the meal has no plan, which gives an empty availableComponentWrappers and a list
    // of diary rows only.
    final ArrayList plannedComponents = new ArrayList<>();
    if (helperMeal.plannedMealId != null) {
      plannedComponents.addAll(helperMeal.getPlannedMeal().getMealComponents());
    }
    availableComponentWrappers = mealUtil.wrap(plannedComponents);

    final MealViewHelper belteDorViewHelper = new MealViewHelper(this, meal);
    // getComponents is called with false, and the result is the full row list that
    // rebuildWrapperList filters.
    mealComponents =
        belteDorViewHelper.wrap(belteDorViewHelper.meal.getComponents(false));

    // Read for the same date each load, so updateMealNumber sees the day's current meals.
    otherMeals = OtherMeals.forDate(this, Utils.toDate(selectedDateTime));

    // Must run after both source lists exist; setupRecyclerView below gives the adapter the
    // rebuilt list.
    rebuildWrapperList();

    // Listeners are attached only on the first load; during a reload mealReloadPending is true and
    // this block is skipped.
    if (!mealReloadPending) {
      final ActivityBinding binding = this.binding;
      final View clickDateTime = binding.dateTimeButton;
      setupRecyclerView();

      binding.addComponentButton.setOnClickListener(new AddComponentClickListener());

      clickDateTime.setOnClickListener(new DateTimeClickListener(this, 2));

      this.binding.addPhotoButton.setOnClickListener(new PhotoPickClickListener());

      syncNotesField();

      this.binding.notesInput.addTextChangedListener(new TextChangedWatcher(this));

      this.binding.notesInput.setOnTouchListener(new TouchListener(this));
    }

    // Runs on every load, so the first load sets up the list twice; each call builds a new adapter
    // over the current list.
    setupRecyclerView();

    setSupportActionBar(binding.topNav.getTopBar());

    final ActionBar actionBar = getSupportActionBar();
    Objects.requireNonNull(actionBar);
    actionBar.n(true);

    // The action bar title comes from the param_subtitle extra, which may be absent.
    setTitle(getIntent().getStringExtra("param_subtitle"));

    loadPhoto();
    syncNotesField();

    // Reset here so only a receiver-triggered call runs with the flag set.
    mealReloadPending = false;
  }

  /**
   * Builds a new adapter over belteDorWrappers on each call. The title number is refreshed
   * first because it depends on the freshly loaded otherMeals.
   */
  public final void setupRecyclerView() {
    updateMealNumber();

    belteDorAdapter = new MealComponentAdapter(belteDorWrappers, new DefaultItemCallback());

    binding.componentsList.setNestedScrollingEnabled(false);
    binding.componentsList.setLayoutManager(new LinearLayoutManager());
    binding.componentsList.setAdapter(belteDorAdapter);

    // The null check keeps a second divider from being created when the list is set up again on
    // reloads.
    if (componentDivider == null) {
      final Drawable itemDecorator = ResourceHelper.Drawables.get(this, 2131231044);
      Objects.requireNonNull(itemDecorator);
      componentDivider = new DividerDecoration(itemDecorator);
      binding.componentsList.g(componentDivider);
    }

    updateEmptyState();
  }

  /**
   * Copies meal.notes into the notes field only when the two differ.
   */
  public final void syncNotesField() {
    final String notes = binding.notesInput.getText().toString();

    // Example: an empty field and null notes means nothing to do; an empty field with notes "soup"
    // goes on to setText("soup").
    if (notes.isEmpty() && meal.notes == null) {
      return;
    }

    // Also clears the field when meal.notes is null but the field has text, because equals(null)
    // is false.
    if (!notes.equals(meal.notes)) {
      binding.notesInput.setText(meal.notes);
    }
  }

  /**
   * Marker type; the adapter is given a DefaultItemCallback, which has no methods.
   */
  public interface ItemCallback {}

  public final class DefaultItemCallback implements ItemCallback {}

  /**
   * Reloads the meal when the update broadcast arrives while the screen is resumed.
   */
  public final class MealUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      // The flag must be set before loadMealData so it skips attaching view listeners a second
      // time.
      activity.mealReloadPending = true;
      activity.loadMealData();
    }
  }

  /**
   * Receives the picked photo in one of three forms and processes it into thumbnailFileName, or
   * reports a failure.
   */
  public final class PhotoPickerListener implements PhotoPickerObserverDelegateJavaAdapter.Listener {

    @Override
    public final void onBitmapPicked(Bitmap bitmap) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      activity.setPhotoLoading(true);
      // Old files are deleted under the old names first, then new names are made, so the new
      // output never overwrites or shares a name with the previous photo.
      activity.deleteTempFiles();
      activity.generateFileNames();
      final CompositeDisposable compositeDisposable = activity.disposables;
      final RxSingle single =
          activity.bitmapUploader
              .process(bitmap, activity.thumbnailFileName, 80, new BitmapMaxSize(1920.0F, 1080.0F))
              .observeOn(MainThreadScheduler.get());
      final ActivityConsumer onSuccess = new ActivityConsumer(activity, 1);
      final BitmapErrorConsumer onError = new BitmapErrorConsumer(this, 1);
      final CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
      single.subscribe(observer);
      compositeDisposable.c(observer);
    }

    @Override
    public final void onPathPicked(String path) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      activity.setPhotoLoading(true);
      activity.deleteTempFiles();
      activity.generateFileNames();
      final CompositeDisposable compositeDisposable = activity.disposables;
      final RxSingle single =
          activity.urlUploader
              .process(path, activity.thumbnailFileName, 80, new MaxSize(1920.0F, 1080.0F))
              .observeOn(MainThreadScheduler.get());
      final UrlConsumer onSuccess = new UrlConsumer(activity, 0);
      final PathErrorConsumer onError = new PathErrorConsumer(this, 0);
      final CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
      single.subscribe(observer);
      compositeDisposable.c(observer);
    }

    @Override
    public final void onUriPicked(Uri uri) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      activity.setPhotoLoading(true);
      activity.deleteTempFiles();
      activity.generateFileNames();
      final CompositeDisposable compositeDisposable = activity.disposables;
      final RxSingle single =
          activity.uriUploader
              .process(uri, activity.thumbnailFileName, 80, new MaxSize(1920.0F, 1080.0F))
              .observeOn(MainThreadScheduler.get());
      final UriResultConsumer onSuccess = new UriResultConsumer(activity, 0);
      final UriErrorConsumer onError = new UriErrorConsumer(this, 0);
      final CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
      single.subscribe(observer);
      compositeDisposable.c(observer);
    }

    /**
     * A cancelled pick changes nothing; setPhotoLoading was not called for it, so the photo area
     * stays as it was.
     */
    @Override
    public final void onCancelled() {}

    @Override
    public final void onFailed() {
      UpdatePrivaVexMealActivity.this.showError(2132017496);
    }
  }

  /**
   * Offers the actions that fit this meal: a plan-related or unplanned add option, two fixed
   * options, and a first option when the list shows rows.
   */
  public final class AddComponentClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
      final String[] labels = new String[5];
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      labels[0] = activity.getString(2132017268);
      labels[1] = activity.getString(2132017269);
      labels[2] = activity.getString(2132017266);
      labels[3] = activity.getString(2132017262);
      labels[4] = activity.getString(2132017271);
      final List<String> allOptions = Arrays.asList(labels);

      // Starts from labels 3 and 4, then prepends at index 0, so the last prepend ends up first.
      final ArrayList<String> options = new ArrayList<>(allOptions.subList(3, 5));

      // Example: a planned meal with shown rows gets labels [0, 1, 3, 4]; an unplanned meal with
      // no rows gets [2, 3, 4].
      if (activity.meal.plannedMealId != null) {
        options.add(0, allOptions.get(1));
      } else {
        options.add(0, allOptions.get(2));
      }

      // The first label is offered only while belteDorWrappers has rows.
      if (!activity.belteDorWrappers.isEmpty()) {
        options.add(0, allOptions.get(0));
      }

      final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
      builder.i(2132017270);
      builder.i = ResourceHelper.getColor(activity, 2131100867);
      builder.F = true;
      builder.b(2132017267);
      builder.j = ResourceHelper.getColor(activity, 2131099803);
      builder.G = true;
      builder.c(options);
      builder.E = ResourceHelper.getColor(activity, 2131099795);
      builder.H = true;
      // The callback gets both lists, since a position in options does not match the same position
      // in allOptions.
      builder.v = new MealOptionsCallback(this, allOptions, options);
      builder.w = null;
      final MaterialDialog dialog = new MaterialDialog(builder);
      dialog.getWindow().setBackgroundDrawableResource(2131230889);
      dialog.getWindow().setLayout(ScreenUtils.getDialogWidth(activity), -2);
      dialog.show();
    }
  }

  /**
   * Opens the photo picker, ignoring taps less than 500 ms after the last accepted one.
   */
  public final class PhotoPickClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      // The event is tracked before the check, so ignored repeat taps are logged too.
      activity.getEventTracker().track(new MealEvent(activity.getMealType(), 7), null);

      // Ignore repeated taps within half a second
      if (SystemClock.elapsedRealtime() - activity.lastClickTime < 500L) {
        return;
      }
      // Only accepted taps update the time, so steady tapping faster than every 500 ms is accepted
      // at most once per 500 ms.
      activity.lastClickTime = SystemClock.elapsedRealtime();

      activity.photoPickerAdapter.launch();
    }
  }

  /**
   * Hides the spinner and shows the image once the drawable is ready.
   */
  public final class ThumbnailLoadListener implements LoadListener<Drawable> {

    /**
     * A failed load leaves the views as they are, with the spinner still showing.
     */
    @Override
    public final void onLoadFailed(Object model, ImageTarget target) {}

    @Override
    public final void onResourceReady(
        Drawable resource, Object model, ImageTarget target, ImageSource dataSource) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      activity.binding.photoProgress.setVisibility(View.GONE);
      activity.binding.photoImage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Previews the best available image: the cached full attachment, else the cached thumbnail, else
   * the local photo path.
   */
  public final class ImagePreviewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
      final UpdatePrivaVexMealActivity activity = UpdatePrivaVexMealActivity.this;
      final Meal meal = activity.meal;
      // The cache file names come from generateFileNames, so a file is found only if it was
      // written under the names of the current load.
      if (meal.attachmentId != null) {
        final File file =
            new File(activity.getCacheDir(), CacheFileNames.resolve(activity.attachmentFileName));
        if (file.exists()) {
          openImagePreview(activity, file.getPath(), false);
        } else {
          // The thumbnail path is opened with the flag set, so the attachment id and name go along
          // with it.
          openImagePreview(
              activity,
              new File(activity.getCacheDir(), CacheFileNames.resolve(activity.thumbnailFileName))
                  .getPath(),
              true);
        }
      } else {
        // With neither an attachment nor a local path, the tap does nothing.
        final String photoPath = meal.photoPath;
        if (photoPath != null) {
          openImagePreview(activity, photoPath, false);
        }
      }
    }
  }

  /**
   * Shows a two-option dialog for the photo; PhotoOptionsCallback handles the chosen option.
   */
  public final class PhotoLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
      final String[] labels = new String[2];
      final Context context = UpdatePrivaVexMealActivity.this;
      labels[0] = context.getString(2132017352);
      labels[1] = context.getString(2132017353);
      final List<String> options = Arrays.asList(labels);

      final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
      builder.i(2132018234);
      builder.i = ResourceHelper.getColor(context, 2131100867);
      builder.F = true;
      builder.c(options);
      builder.E = ResourceHelper.getColor(context, 2131099795);
      builder.H = true;
      builder.v = new PhotoOptionsCallback(this, 1);
      builder.w = null;
      final MaterialDialog dialog = new MaterialDialog(builder);
      dialog.getWindow().setBackgroundDrawableResource(2131230889);
      dialog.getWindow().setLayout(ScreenUtils.getDialogWidth(context), -2);
      dialog.show();

      // Returning true consumes the long press, so the click listener does not also fire for it.
      return true;
    }
  }
}
