/*
 * Bundles small callbacks for Compose screens, activity results, navigation arguments, DAOs and an
 * HTTP interceptor behind one Function1. The predicate branches (7, 8 and 14) return a Boolean,
 * the default branch returns one Accept-Language fragment as a String, and the rest act on target
 * and return Unit. target is captured once at construction and no state is kept between calls.
 * Branches 4, 6, 12 and the ChallengesFragment menu flow still start coroutines whose work
 * continues after invoke returns.
 */
package app.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.lifecycle.ViewModelKt;
import app.account.UserAccount;
import app.challenge.ButtonAction;
import app.consent.model.GalbeTorUiState;
import app.consent.ui2.MeasurementUnitOption;
import app.conversation.injection.HandlePhotoPickedCoroutine;
import app.conversation.injection.PhotoPickErrorHandler;
import app.database.dao.EvmeNiaDao_Impl;
import app.database.dao.UserPropertyDao_Impl;
import app.databinding.ActivityPatientConversationBinding;
import app.databinding.FragmentNewMeasurementBinding;
import app.form.UnitOption;
import app.fragment.hilt.PatientsFragment;
import app.fragment.hilt.PatientsViewModel;
import app.fragment.hilt.Search;
import app.intent.IntentResult;
import app.lambdas.LambdaState;
import app.ui.content.IndexedItemAccessor;
import app.ui.content.ItemContentBuilder;
import auth.SignInMethod;
import auth.ui.state.SignInUiViewModelState;
import auth.ui.state.SignInUiState;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.util.restclient.AcceptLanguageInterceptor;
import datepicker.ui.ResolvePrivaVexContinuation;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;
import n2.v0_2$a;
import n2.v0_2$b;
import physicalactivity.PhysicalActivityLog;
import signup.navigation.ResultOptionExtractor;
import signup.navigation.SignInComposableKt;
import signup.navigation.SignInGraph;
import signup2.SaveAccountCoroutine;
import signup2.SignInViewModel;
import signup2.SignInWithPatientExampleCoroutine;
import vi.W_2;

/**
 * A Function1 that picks one of several unrelated callbacks by kind. target and the argument must
 * have the types the chosen branch casts them to. Kinds 0 to 14 have their own branches, and every
 * other kind formats one Accept-Language entry.
 *
 * The branches that R8 had merged into ResultLambda besides kind 9 (the appointments page's paging source switch), moved here unchanged: no class in the build creates them (kind 11's only builder, app/scheduling/callbacks/ScreenCallbacks, and the screens of the others are out of the build); each goes back into ResultLambda when its builder joins it. Not in the build.
 */
final class ResultLambdaMergedCopies implements Function1 {
    /**
     * Decides the branch. Validity is checked only by the casts inside that branch.
     */
    public final int kind;
    /**
     * Doubles as the captured outer instance or value of the chosen branch, with its type set by
     * kind.
     */
    public final Object target;

    ResultLambdaMergedCopies(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        // default is written first but still matches only kinds with no case of their own, here 9
        // and anything outside 0 to 14.
        switch (this.kind) {
            default: {
                AcceptLanguageInterceptor acceptLanguageInterceptor = (AcceptLanguageInterceptor)this.target;
                Xh.z_2 indexedLanguage = (Xh.z_2)object;
                int n = AcceptLanguageInterceptor.$r8$clinit;
                Intrinsics.checkNotNullParameter(acceptLanguageInterceptor, "this$0");
                Intrinsics.checkNotNullParameter(indexedLanguage, "<destruct>");
                String languageTag = (String)indexedLanguage.b;
                // Locale.Builder.setLanguageTag throws IllformedLocaleException for a malformed
                // tag. The Locale is built only to take the bare language out of the tag.
                Locale locale = new Locale.Builder().setLanguageTag(languageTag).build();
                // Each further language gets a lower q-value; the bare language follows its tag slightly lower
                float quality = 1.0f - indexedLanguage.a * 2 * 0.1f;
                String language = locale.getLanguage();
                // Example: the tag en-GB at index 0 yields en-GB at q 1.0 and en at q 0.9. At
                // index 1 the pair gets 0.8 and 0.7, so each pair steps down by 0.2 and stays
                // below the pair before it.
                return String.format("%s;q=%s,%s;q=%s", Arrays.copyOf(new Object[]{languageTag, AcceptLanguageInterceptor.formatQuality(quality), language, AcceptLanguageInterceptor.formatQuality(quality - 0.1f)}, 4));
            }
            case 14: {
                UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement)this.target;
                UnitOption unitOption = (UnitOption.WeightUnit)object;
                Intrinsics.checkNotNullParameter(unitOfMeasurement, "$weightUnitOfMeasurement");
                Intrinsics.checkNotNullParameter(unitOption, "it");
                // Enum identity comparison, so the option matches only when its unit is the
                // captured weight unit itself.
                if (unitOption.unit == unitOfMeasurement) {
                    return true;
                }
                return false;
            }
            case 13: {
                androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager)this.target;
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope)object;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$SignInContent");
                focusManager.l(6);
                return Unit.INSTANCE;
            }
            case 12: {
                SignInViewModel signInViewModel = (SignInViewModel)this.target;
                ActivityResult activityResult = (ActivityResult)object;
                Intrinsics.checkNotNullParameter(signInViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                int resultCode = activityResult.getResultCode();
                // Stays -1 when the intent has no data or no usable option. Then neither the n ==
                // 1 nor the n == 2 path runs, and an OK result changes nothing.
                int n = -1;
                // -1 is Activity.RESULT_OK. Every other code, including cancellation, takes the
                // reset path below.
                if (resultCode == -1) {
                    Intent data = activityResult.getData();
                    SignInUiViewModelState.ResultOption resultOption;
                    if (data != null) {
                        Serializable serializable;
                        // From API 33 the extractor reads the extra with its type. Older APIs read
                        // the raw extra and turn a value of another type into null instead of
                        // failing the cast.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = ResultOptionExtractor.getResultOption(data);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("result_option");
                            serializable = (SignInUiViewModelState.ResultOption)(!(serializableExtra instanceof SignInUiViewModelState.ResultOption) ? null : serializableExtra);
                        }
                        resultOption = (SignInUiViewModelState.ResultOption)serializable;
                    } else {
                        resultOption = null;
                    }
                    if (resultOption != null) {
                        // The switch map turns the option's ordinal into the case number of the
                        // mapped when expression. Options that are not mapped give 0 and fall
                        // through both paths.
                        n = SignInComposableKt.WhenMappings.$SwitchMap$auth$ui$state$SignInUiViewModelState$ResultOption[resultOption.ordinal()];
                    }
                    if (n != 1) {
                        // Needs both a session and an email. If either is null, this result is
                        // dropped with nothing shown.
                        if (n == 2) {
                            UserAccount userAccount = signInViewModel.userSession;
                            if (userAccount != null) {
                                String email = userAccount.email;
                                if (email != null) {
                                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(signInViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignInWithPatientExampleCoroutine(signInViewModel, email, null));
                                }
                            }
                        }
                    } else {
                        UserAccount userAccount = signInViewModel.userSession;
                        // A null session stays null, but the save coroutine is still launched.
                        // That coroutine has to cope with no account.
                        signInViewModel.userSession = userAccount != null ? UserAccount.copy(userAccount, null, null, SignInMethod.PATIENT_EXAMPLE_MOBILE_MODAL, 1023) : null;
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(signInViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAccountCoroutine(signInViewModel, null));
                    }
                } else {
                    // Anything but RESULT_OK drops the pending sign-in
                    signInViewModel.userSession = null;
                    signInViewModel.pendingSignIn = null;
                    signInViewModel.reset();
                    MutableStateFlow uiState;
                    Object value;
                    // Retries until compareAndSet succeeds. Each attempt copies the latest UI
                    // state, so fields changed concurrently by other writers survive the reset.
                    do {
                        uiState = signInViewModel.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(), SignInUiState.copy((SignInUiState)value, null, null, null, null, false, false, false, false, false, 111)));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SignInGraph.SignInRoute.SignInArgs signInArgs = (SignInGraph.SignInRoute.SignInArgs)this.target;
                androidx.navigation.NavArgumentBuilder navArgumentBuilder = (androidx.navigation.NavArgumentBuilder)object;
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                androidx.navigation.p_2 navType = androidx.navigation.p_2.i;
                androidx.navigation.b_2.a_2 builder = navArgumentBuilder.a;
                builder.getClass();
                builder.a = (androidx.navigation.p_2<Object>)(androidx.navigation.p_2)navType;
                navArgumentBuilder.a(signInArgs.value);
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List)this.target;
                LazyListScope lazyListScope = (LazyListScope)object;
                Intrinsics.checkNotNullParameter(list, "$tags");
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                // All items are placed with null keys, so Compose tracks them by position.
                // Reordering tags reuses item slots by index.
                int size = list.size();
                IndexedItemAccessor indexedItemAccessor = new IndexedItemAccessor(list);
                // The accessor and the content builder both read the same captured list. A list
                // changed after this call is not reflected in the count passed here.
                ItemContentBuilder itemContentBuilder = new ItemContentBuilder(list);
                Object composableSingleton = Z.b_2.a;
                lazyListScope.items(size, null, indexedItemAccessor, new ComposableLambdaImpl(-632812321, true, itemContentBuilder));
                return Unit.INSTANCE;
            }
            case 8: {
                GalbeTorUiState galbeTorUiState = (GalbeTorUiState)this.target;
                MeasurementUnitOption measurementUnitOption = (MeasurementUnitOption.WeightUnit)object;
                Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
                Intrinsics.checkNotNullParameter(measurementUnitOption, "it");
                GalbeTorUiState.UnitPreference.Weight weight = galbeTorUiState.weightUnitOfMeasurement;
                // With no weight preference the compared value is null. Then only an option whose
                // own unit is null matches.
                Object unitOfMeasurement = weight != null ? weight.unitOfMeasurement : null;
                if (measurementUnitOption.unit == unitOfMeasurement) {
                    return true;
                }
                return false;
            }
            case 7: {
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog)this.target;
                PhysicalActivityLog otherLog = (PhysicalActivityLog)object;
                Intrinsics.checkNotNullParameter(physicalActivityLog, "$physicalActivityLog");
                Intrinsics.checkNotNullParameter(otherLog, "it");
                // Matches on equal remote ids, or on the same non-null uuid. Example: a log saved
                // locally with uuid U and no remote id yet still matches its uploaded copy that
                // carries U.
                if (Intrinsics.areEqual(otherLog.remoteId, physicalActivityLog.remoteId) || Intrinsics.areEqual(otherLog.uuid, physicalActivityLog.uuid) && otherLog.uuid != null) {
                    return true;
                }
                return false;
            }
            case 6: {
                PatientsFragment patientsFragment = (PatientsFragment)this.target;
                String query = (String)object;
                int n = PatientsFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(patientsFragment, "this$0");
                PatientsViewModel patientsViewModel = patientsFragment.getViewModel();
                // Each query launches its own Search in the view model's scope. Several quick
                // edits each start a search, and the view model decides which result wins.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(patientsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Search(patientsViewModel, query, null));
                return Unit.INSTANCE;
            }
            case 5: {
                NewMeasurementFragment newMeasurementFragment = (NewMeasurementFragment)this.target;
                MeasurementType measurementType = (MeasurementType)object;
                int n = NewMeasurementFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(newMeasurementFragment, "this$0");
                // A null type leaves the previous hint in place. Otherwise the type's label gets a
                // trailing required-field mark, so a label L becomes "L *".
                if (measurementType != null) {
                    FragmentNewMeasurementBinding binding = newMeasurementFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    String string2 = String.format("%s *", Arrays.copyOf(new Object[]{newMeasurementFragment.getString(measurementType.getStringResId())}, 1));
                    binding.amountLayout.setHint(string2);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PatientConversationActivity patientConversationActivity = (PatientConversationActivity)this.target;
                IntentResult intentResult = (IntentResult)object;
                String tag = PatientConversationActivity.TAG;
                Intrinsics.checkNotNullParameter(patientConversationActivity, "this$0");
                Intrinsics.checkNotNullParameter(intentResult, "it");
                patientConversationActivity.skipResume = true;
                // Locks the screen before the upload starts: input and refresh are disabled, the
                // connection alert is hidden (8 is View.GONE) and the progress indicator is shown
                // (0 is View.VISIBLE).
                patientConversationActivity.setInputEnabled(false);
                patientConversationActivity.setRefreshEnabled(false);
                patientConversationActivity.getConnectionAlertView().setVisibility(8);
                ActivityPatientConversationBinding binding = patientConversationActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progress = binding.activityPatientConversationCpbProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "activityPatientConversationCpbProgress");
                progress.setVisibility(0);
                // Read now, before the coroutine adds anything, so the coroutine knows whether the
                // conversation was empty when the photo was picked.
                boolean empty = patientConversationActivity.messages.isEmpty();
                Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                String string2 = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                // A fresh random id per pick. It sits in a shared reference so the error handler
                // and the coroutine work with the same value.
                objectRef.element = string2;
                ki.y_2 booleanRef = new ki.y_2();
                // The same two holders go to both the handler and the coroutine, so whatever one
                // writes the other reads.
                PhotoPickErrorHandler photoPickErrorHandler = new PhotoPickErrorHandler(patientConversationActivity, booleanRef, objectRef);
                androidx.lifecycle.z_2 lifecycleScope = com.google.android.play.core.appupdate.d_2.n(patientConversationActivity);
                Di.c_2 dispatcher = W_2.a;
                dispatcher.getClass();
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, ai.f_2.a_2.a_3.c(dispatcher, photoPickErrorHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, new HandlePhotoPickedCoroutine(intentResult, booleanRef, patientConversationActivity, objectRef, empty, null));
                return Unit.INSTANCE;
            }
            case 3: {
                LambdaState lambdaState = (LambdaState)this.target;
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope)object;
                float defaultValue = ResolvePrivaVexContinuation.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(lambdaState, "$state");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // Ignores the keyboard scope and only calls select(1) on the captured state.
                lambdaState.select(1);
                return Unit.INSTANCE;
            }
            case 2: {
                EvmeNiaDao_Impl evmeNiaDao_Impl = (EvmeNiaDao_Impl)this.target;
                // Only forwards the argument to the DAO's relationship fetch. The cast fails if
                // the caller passes another type.
                evmeNiaDao_Impl.fetchRelationship((r.q_2)object);
                return Unit.INSTANCE;
            }
            case 1: {
                UserPropertyDao_Impl userPropertyDao_Impl = (UserPropertyDao_Impl)this.target;
                userPropertyDao_Impl.fetchRelationship((r.q_2)object);
                return Unit.INSTANCE;
            }
            case 0: {
                ChallengesFragment challengesFragment = (ChallengesFragment)this.target;
                // Unboxed, so a null argument throws NullPointerException before the search.
                int code = (Integer)object;
                int n = ChallengesFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
                ButtonAction.Companion.getClass();
                // Linear search that keeps the first action whose code equals the argument.
                // Example: a code with no matching entry leaves found null, and the fragment gets
                // ONLY_DISMISS.
                Iterator iterator = ButtonAction.VALUES.iterator();
                Object found = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((ButtonAction)next).code == code) {
                        found = next;
                        break;
                    }
                }
                ButtonAction buttonAction = (ButtonAction)found;
                challengesFragment.handleAction(buttonAction == null ? ButtonAction.ONLY_DISMISS : buttonAction);
                return Unit.INSTANCE;
            }
        }
    }
}
