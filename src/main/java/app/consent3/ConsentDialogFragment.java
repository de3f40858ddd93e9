package app.consent3;

import app.consent2.ConsentFragment;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.ExternalEntity;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import androidx.collection.ArrayMap;
import selsaro.sync.SelsaRoManager;
import professional.ProfessionalProfile;
import rx.Observable;
import rx.Observer;
import results.ResultCombiner;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Dialog that shows one step per consent type still needing an answer, then submits the answered
 * types and closes itself.
 */
public class ConsentDialogFragment extends HiltBaseFragment implements ConsentFragment.ConsentListener, ConsentPagerState.Host, DialogController {
    public static final int INITIAL_INDEX = 0;
    public final SparseBooleanArray answers = new SparseBooleanArray();
    public SelsaRoManager consentManager;
    public ArrayList<Integer> consentTypes;
    public PatientEntity mivemexDataRepository;
    public ProfessionalProfile professionalDataRepository;
    public ConsentPagerState pagerState;
    public View vStepsContainer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.MivemexStyle_WelcomeDialog);
        this.consentManager = new SelsaRoManager(getContext());
        this.mivemexDataRepository = PatientEntity.getCurrentPatient(getContext());
        this.professionalDataRepository = ProfessionalProfile.getCurrentProfessional(getContext());
        // Without arguments the list is empty, so no step is added and the dialog dismisses itself
        // below.
        this.consentTypes = getArguments() != null ? getArguments().getIntegerArrayList("step.types") : new ArrayList<>();
        this.pagerState = new ConsentPagerState(this);
        ProfessionalProfile professionalProfile = this.professionalDataRepository;
        // With no current professional the entity is null. It is passed as null to getEntityIds,
        // and steps carry no entity id argument.
        ExternalEntity externalEntity = professionalProfile != null ? ExternalEntity.fromCode(professionalProfile.externalEntityId) : null;
        ArrayList consentTypeIds = this.consentManager.getEntityIds(externalEntity);
        // Steps are built only when type 2 is requested; other requested types add nothing here.
        if (this.consentTypes.contains(2)) {
            for (Integer consentTypeId : (ArrayList<Integer>) consentTypeIds) {
                int intValue = consentTypeId;
                // A consent already sent to the server, or already accepted by the current
                // patient, gets no step.
                if (!this.consentManager.isSentToServer(intValue) && !this.consentManager.hasAcceptedConsent(this.mivemexDataRepository, intValue)) {
                    ConsentPagerState pagerState = this.pagerState;
                    Bundle arguments = new Bundle();
                    ConsentFragment fragment = new ConsentFragment();
                    arguments.putInt("param_consent_type_id", intValue);
                    if (externalEntity != null) {
                        arguments.putInt("param_external_entity_id", externalEntity.code);
                    }
                    fragment.setArguments(arguments);
                    // Tags are "b_" plus the type id. A repeated id replaces the same entry, so
                    // each type has at most one step.
                    String tag = "b_" + intValue;
                    ArrayMap fragments = pagerState.fragments;
                    fragments.put(tag, fragment);
                    // The first added step becomes the current one.
                    if (fragments.size() == 1) {
                        pagerState.currentIndex = 0;
                    }
                }
            }
        }
        // Nothing to ask, so the dialog closes at once. onViewCreated checks the size again and
        // then shows no step.
        if (this.pagerState.fragments.size() == 0) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_welcome, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.vStepsContainer = view.findViewById(R.id.consent_dialog_steps);
        if (this.pagerState.fragments.size() > 0) {
            ConsentPagerState pagerState = this.pagerState;
            int currentIndex = pagerState.currentIndex;
            // The index is 0 here, because at least one step was added.
            showStep(pagerState.fragments.keyAt(currentIndex));
        }
    }

    @Override
    public final void onAccept(int i) {
        // Answers are keyed by consent type id. A second answer for the same type overwrites the
        // first.
        this.answers.put(i, true);
        showNextStep();
    }

    @Override
    public final void onDecline(int i) {
        this.answers.put(i, false);
        showNextStep();
    }

    public final void showNextStep() {
        ConsentPagerState pagerState = this.pagerState;
        // Before the last step, advance by one. At the last step, submit the answers instead.
        if (pagerState.currentIndex < pagerState.fragments.size() - 1) {
            ConsentPagerState state = this.pagerState;
            int currentIndex = state.currentIndex;
            ArrayMap fragments = state.fragments;
            if (currentIndex < fragments.size() - 1) {
                int nextIndex = ++state.currentIndex;
                String tag = (String) fragments.keyAt(nextIndex);
                ((ConsentDialogFragment) state.host).showStep(tag);
            }
        } else {
            // All steps are answered, so a loading screen goes into the steps container while the
            // answers are processed.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Bundle bundle = new Bundle();
            Fragment fragment = new LoadingFragment();
            fragment.setArguments(bundle);
            childFragmentManager.beginTransaction()
                    .replace(R.id.consent_dialog_steps, fragment, null)
                    .addToBackStack(null)
                    .commit();
            SparseBooleanArray answers = this.answers;
            int size = answers.size();
            // Only the answered type ids go into the set, so each type is handed to the callback
            // once.
            HashSet set = new HashSet<>();
            for (int i = 0; i < size; i++) {
                set.add(answers.keyAt(i));
            }
            // Process every answered consent type, then close the dialog.
            ConsentAnswerCall callback = new ConsentAnswerCall(this);
            // One stream of the callback's results for every id.
            Observable<Boolean> mapped = Observable.from((HashSet<Integer>) set).flatMap(callback);
            // The results are reduced by ResultCombiner. The dialog is dismissed only on
            // completion, never on error or per item.
            ResultCombiner combiner = new ResultCombiner();
            mapped.reduce(combiner).subscribe(new Observer<Boolean>() {
                @Override
                public final void onCompleted() {
                    ConsentDialogFragment.this.dismiss();
                }

                @Override
                public final void onError(Throwable th) {
                }

                @Override
                public final void onNext(Boolean bool) {
                }
            });
        }
    }

    public final void showStep(String str) {
        // The tag must already be a key in fragments. An unknown tag gives null, and the call
        // fails here.
        ConsentFragment createFragment = this.pagerState.fragments.get(str).createFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.consent_dialog_steps, createFragment, str)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public final void expandDialog() {
        Dialog dialog = getDialog();
        // Does nothing before the view exists or when there is no dialog.
        if (dialog != null && getView() != null) {
            Window window = dialog.getWindow();
            ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            ViewGroup.LayoutParams containerLayoutParams = this.vStepsContainer.getLayoutParams();
            // -1 is MATCH_PARENT, so the root view, the steps container and the window all fill
            // both dimensions.
            layoutParams.width = -1;
            containerLayoutParams.width = -1;
            layoutParams.height = -1;
            containerLayoutParams.height = -1;
            // The changed params are applied only when the window exists, although their fields
            // were already edited above.
            if (window != null) {
                window.setLayout(-1, -1);
                getView().setLayoutParams(layoutParams);
                this.vStepsContainer.setLayoutParams(containerLayoutParams);
            }
        }
    }
}
