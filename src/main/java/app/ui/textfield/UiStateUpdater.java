/*
 * Writes into one captured MutableState, with the branch chosen by id. Id 0 and every id other
 * than 0, 1 and 2 store the Boolean argument, and id 1 stores a loaded drawable as a cached image.
 * Id 2 works as a reducer: it reads the current UpdatePrivaVexMealUiState, derives a new one from
 * a MealEditEvent and writes it back once at the end. Most meal events either keep the state
 * object as it is or copy it with a TriggeredEvent in its event slot. DialogEventConsumed puts a
 * ConsumedEvent there instead. An event or option not covered throws NoWhenBranchMatchedException
 * before the write, leaving the state as it was.
 */
package app.ui.textfield;

import imageloader.ImageRequestState;
import lists.BuildersKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.collections.EmptyList;
import androidx.compose.ui.text.input.TextFieldValue;
import app.privavex.mealedit.MealEditorEvent;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.image2.ImageState;
import app.meal.intent.MealEditEvent;
import app.ui.event.ConsumedEvent;
import app.ui.event.Event;
import app.ui.event.TriggeredEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UiStateUpdater implements Function1 {

    /**
     * Selects the branch; negative values and values above 2 take the default Boolean branch.
     */
    public final int id;

    /**
     * Holds a Boolean for id 0 and the default branch, an ImageState for id 1, and an
     * UpdatePrivaVexMealUiState for id 2, which reads it back with a cast.
     */
    public final MutableState state;

    public UiStateUpdater(MutableState mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        MutableState mutableState = this.state;
        int id = this.id;
        switch (id) {
            case 0:
                ((Boolean) obj).getClass();
                // The getClass call just before this throws NullPointerException on a null
                // argument, so null is never stored.
                Intrinsics.checkNotNullParameter(mutableState, "$hiddenInputState$delegate");
                mutableState.setValue((Boolean) obj);
                return unit2;
            case 1:
                ImageRequestState.Loaded.Success result = (ImageRequestState.Loaded.Success) obj;
                Intrinsics.checkNotNullParameter(mutableState, "$internalPlaceholderState$delegate");
                Intrinsics.checkNotNullParameter(result, "it");
                Drawable drawable = result.result.drawable;
                // The drawable of the successful result replaces the state, wrapped as
                // ImageState.CacheDrawable.
                mutableState.setValue(new ImageState.CacheDrawable(drawable));
                return unit2;
            case 2:
                MealEditEvent it = (MealEditEvent) obj;
                UpdatePrivaVexMealUiState updatedState;
                Intrinsics.checkNotNullParameter(mutableState, "$uiState$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                it.toString();

                if (it instanceof MealEditEvent.MealDetailEvent.MealMoreButtonSelected) {
                    UpdatePrivaVexMealUiState uiState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    // These five options are the ones that MealOptionSelected handles further
                    // down; an option outside them throws there.
                    List options = BuildersKt.listOf(new UpdatePrivaVexMealUiState.DialogEvent[]{UpdatePrivaVexMealUiState.DialogEvent.NotFollowed.INSTANCE, UpdatePrivaVexMealUiState.DialogEvent.RestoreOriginalMeal.INSTANCE, UpdatePrivaVexMealUiState.DialogEvent.DeletePrivaVexMeal.INSTANCE, UpdatePrivaVexMealUiState.DialogEvent.AddFood.INSTANCE, UpdatePrivaVexMealUiState.DialogEvent.UpdateTime.INSTANCE});
                    MealEditorEvent.MealMoreOption event = new MealEditorEvent.MealMoreOption(options);
                    // In copy$default, a set bit i in the mask keeps the current value of
                    // parameter i. 479 is binary 111011111, so only bit 5 is clear, and only the
                    // sixth argument, the TriggeredEvent, replaces a field.
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState, null, null, null, null, null, new TriggeredEvent(event), null, false, 479);
                } else if (it instanceof MealEditEvent.Save) {
                    UpdatePrivaVexMealUiState uiState2 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    MealEditorEvent.SaveMealWithoutChanges saveMealWithoutChanges = MealEditorEvent.SaveMealWithoutChanges.INSTANCE;
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState2, null, null, null, null, null, new TriggeredEvent(saveMealWithoutChanges), null, false, 479);
                } else if (it instanceof MealEditEvent.PhotoEvent.PhotoAddButtonSelected) {
                    // 447 is binary 110111111, so bit 6 is clear and only the seventh argument,
                    // Event.Triggered, replaces its field; the TriggeredEvent slot keeps its
                    // value.
                    updatedState = UpdatePrivaVexMealUiState.copy$default((UpdatePrivaVexMealUiState) mutableState.getValue(), null, null, null, null, null, null, Event.Triggered.INSTANCE, false, 447);
                } else if (it instanceof MealEditEvent.CommentEvent) {
                    // TextFieldStateChange is the only comment event accepted; any other
                    // CommentEvent subtype throws.
                    if (!(((MealEditEvent.CommentEvent) it) instanceof MealEditEvent.CommentEvent.TextFieldStateChange)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    UpdatePrivaVexMealUiState uiState3 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    TextFieldValue commentTextField = ((MealEditEvent.CommentEvent.TextFieldStateChange) it).commentTextField;
                    // 509 is binary 111111101, so only bit 1 is clear and only the comment state
                    // is replaced.
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState3, null, new UpdatePrivaVexMealUiState.CommentState(commentTextField), null, null, null, null, null, false, 509);
                } else if (it instanceof MealEditEvent.MealDetailEvent.BelteDorLongClick) {
                    UpdatePrivaVexMealUiState uiState4 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    UpdatePrivaVexMealUiState.Component item = ((MealEditEvent.MealDetailEvent.BelteDorLongClick) it).item;
                    // A PrivaVexBelteDor item triggers its reference by uuid, and a BelteDor item
                    // by mealId. Any other Component type throws.
                    if (item instanceof UpdatePrivaVexMealUiState.Component.PrivaVexBelteDor) {
                        MealEditorEvent.BelteDorRef.PrivaVexBelteDor privaVexBelteDor = new MealEditorEvent.BelteDorRef.PrivaVexBelteDor(((UpdatePrivaVexMealUiState.Component.PrivaVexBelteDor) item).uuid);
                        updatedState = UpdatePrivaVexMealUiState.copy$default(uiState4, null, null, null, null, null, new TriggeredEvent(privaVexBelteDor), null, false, 479);
                    } else {
                        if (!(item instanceof UpdatePrivaVexMealUiState.Component.BelteDor)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        MealEditorEvent.BelteDorRef.BelteDor belteDor = new MealEditorEvent.BelteDorRef.BelteDor(((UpdatePrivaVexMealUiState.Component.BelteDor) item).mealId);
                        updatedState = UpdatePrivaVexMealUiState.copy$default(uiState4, null, null, null, null, null, new TriggeredEvent(belteDor), null, false, 479);
                    }
                } else if (it instanceof MealEditEvent.MealDetailEvent.ComponentEvent.PrivaVexBelteDor) {
                    UpdatePrivaVexMealUiState uiState5 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    MealEditorEvent.BelteDorRef.PrivaVexBelteDor privaVexBelteDor2 = new MealEditorEvent.BelteDorRef.PrivaVexBelteDor(((MealEditEvent.MealDetailEvent.ComponentEvent.PrivaVexBelteDor) it).uuid);
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState5, null, null, null, null, null, new TriggeredEvent(privaVexBelteDor2), null, false, 479);
                } else if (it instanceof MealEditEvent.MealDetailEvent.ComponentEvent.BelteDorSelected) {
                    // Events that need no change write back the current state object as it is.
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (Intrinsics.areEqual(it, MealEditEvent.MealDetailEvent.AddMealButtonSelected.INSTANCE)) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (it instanceof MealEditEvent.MealDetailEvent.BelteDorClick) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (it instanceof MealEditEvent.MealDetailEvent.MealOptionSelected) {
                    MealEditEvent.MealDetailEvent.MealOptionSelected mealOptionSelected = (MealEditEvent.MealDetailEvent.MealOptionSelected) it;
                    if (Intrinsics.areEqual(mealOptionSelected.option, UpdatePrivaVexMealUiState.DialogEvent.AddFood.INSTANCE)) {
                        updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    } else if (Intrinsics.areEqual(mealOptionSelected.option, UpdatePrivaVexMealUiState.DialogEvent.DeletePrivaVexMeal.INSTANCE)) {
                        UpdatePrivaVexMealUiState uiState6 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                        MealEditorEvent.DeleteMeal deleteMeal = MealEditorEvent.DeleteMeal.INSTANCE;
                        updatedState = UpdatePrivaVexMealUiState.copy$default(uiState6, null, null, null, null, null, new TriggeredEvent(deleteMeal), null, false, 479);
                    } else if (Intrinsics.areEqual(mealOptionSelected.option, UpdatePrivaVexMealUiState.DialogEvent.NotFollowed.INSTANCE)) {
                        UpdatePrivaVexMealUiState uiState7 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                        // Mask 3 keeps the first two fields of the meal state and sets the third
                        // to an empty list. The outer mask 510 then replaces only privaVexMeal.
                        UpdatePrivaVexMealUiState.PrivaVexMealUiState privaVexMealUiState = UpdatePrivaVexMealUiState.PrivaVexMealUiState.copy$default(((UpdatePrivaVexMealUiState) mutableState.getValue()).privaVexMeal, null, null, EmptyList.INSTANCE, 3);
                        updatedState = UpdatePrivaVexMealUiState.copy$default(uiState7, privaVexMealUiState, null, null, null, null, null, null, false, 510);
                    } else if (Intrinsics.areEqual(mealOptionSelected.option, UpdatePrivaVexMealUiState.DialogEvent.RestoreOriginalMeal.INSTANCE)) {
                        updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    } else {
                        if (!Intrinsics.areEqual(mealOptionSelected.option, UpdatePrivaVexMealUiState.DialogEvent.UpdateTime.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        UpdatePrivaVexMealUiState uiState8 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                        // LocalTime.now() reads the system clock in the default time zone, so the
                        // time selection starts at the current time.
                        LocalTime now = LocalTime.now();
                        Intrinsics.checkExpressionValueIsNotNull(now, "now(...)");
                        MealEditorEvent.SelectTime selectTime = new MealEditorEvent.SelectTime(now);
                        updatedState = UpdatePrivaVexMealUiState.copy$default(uiState8, null, null, null, null, null, new TriggeredEvent(selectTime), null, false, 479);
                    }
                } else if (it instanceof MealEditEvent.MealDetailEvent.MealTimeUpdated) {
                    UpdatePrivaVexMealUiState uiState9 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    UpdatePrivaVexMealUiState.PrivaVexMealUiState fromTime = ((UpdatePrivaVexMealUiState) mutableState.getValue()).privaVexMeal;
                    // SHORT localized style follows the default locale; for example, 14:05 formats
                    // as "2:05 PM" under US English.
                    String formatted = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(((MealEditEvent.MealDetailEvent.MealTimeUpdated) it).time);
                    Intrinsics.checkExpressionValueIsNotNull(formatted, "format(...)");
                    // Mask 5 is binary 101, so the first and third fields keep their values and
                    // only the second takes the formatted time.
                    UpdatePrivaVexMealUiState.PrivaVexMealUiState newState = UpdatePrivaVexMealUiState.PrivaVexMealUiState.copy$default(fromTime, null, formatted, null, 5);
                    // As with NotFollowed, mask 510 replaces only the meal state, here with the
                    // new time text.
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState9, newState, null, null, null, null, null, null, false, 510);
                } else if (Intrinsics.areEqual(it, MealEditEvent.DialogEventConsumed.INSTANCE)) {
                    // A fresh ConsumedEvent replaces the event slot, so the event triggered
                    // earlier no longer stays there as pending.
                    updatedState = UpdatePrivaVexMealUiState.copy$default((UpdatePrivaVexMealUiState) mutableState.getValue(), null, null, null, null, null, new ConsumedEvent(), null, false, 479);
                } else if (Intrinsics.areEqual(it, MealEditEvent.PhotoEvent.PhotoDeleteButtonSelected.INSTANCE)) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (it instanceof MealEditEvent.PhotoEvent.PhotoOpenSelected) {
                    UpdatePrivaVexMealUiState uiState10 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    MealEditorEvent.PhotoOptions photoOptions = MealEditorEvent.PhotoOptions.INSTANCE;
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState10, null, null, null, null, null, new TriggeredEvent(photoOptions), null, false, 479);
                } else if (Intrinsics.areEqual(it, MealEditEvent.PhotoEvent.PhotoOptionsSelected.INSTANCE)) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (Intrinsics.areEqual(it, MealEditEvent.MealDiscarded.INSTANCE)) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (Intrinsics.areEqual(it, MealEditEvent.MealFollowed.INSTANCE)) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (Intrinsics.areEqual(it, MealEditEvent.MealSkipped.INSTANCE)) {
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                } else if (Intrinsics.areEqual(it, MealEditEvent.NavigateUp.INSTANCE)) {
                    UpdatePrivaVexMealUiState uiState11 = (UpdatePrivaVexMealUiState) mutableState.getValue();
                    MealEditorEvent.DiscardChanges discardChanges = MealEditorEvent.DiscardChanges.INSTANCE;
                    // NavigateUp triggers DiscardChanges; the state itself is not reset here.
                    updatedState = UpdatePrivaVexMealUiState.copy$default(uiState11, null, null, null, null, null, new TriggeredEvent(discardChanges), null, false, 479);
                } else {
                    // The last accepted event is MealDetailEvent.DeleteMeal, which leaves the
                    // state as it is; anything else throws before setValue.
                    if (!Intrinsics.areEqual(it, MealEditEvent.MealDetailEvent.DeleteMeal.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    updatedState = (UpdatePrivaVexMealUiState) mutableState.getValue();
                }

                // The only write for id 2, so every accepted event replaces the state exactly
                // once, even when the value is the same object.
                mutableState.setValue(updatedState);
                return unit2;
            default:
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(mutableState, "$showSearchCompanyDepartmentDialog$delegate");
                // The booleanValue call above throws on null, so only a non-null Boolean reaches
                // the state.
                mutableState.setValue((Boolean) obj);
                return unit2;
        }
    }
}
