package app.consent3;

import app.reactive.SubscriberAction;

import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.selsaro.network.SelsaRoRequest;
import co.torravel.mivemex.selsaro.network.SelsaRoService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import selsaro.sync.AcceptConsentTask;
import selsaro.sync.RemoveConsentTask;
import selsaro.sync.SelsaRoManager;

/**
 * Sends one answered consent type of the dialog to the server and then updates the local consent
 * rows. Moved out of app.callbacks.MultiCallback, where R8 had merged it (the dialog built it as
 * kind 7).
 */
public final class ConsentAnswerCall implements Func1<Integer, Observable<Boolean>> {

    public final ConsentDialogFragment owner;

    public ConsentAnswerCall(ConsentDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Observable<Boolean> call(Integer o) {
        ConsentDialogFragment consentDialog = owner;
        Integer typeId = o;
        SelsaRoManager consentManager = consentDialog.consentManager;
        PatientEntity patientEntity = consentDialog.mivemexDataRepository;
        int consentTypeId = typeId;
        // Unboxing typeId throws on a null argument before any request is built.
        boolean accepted = consentDialog.answers.get(typeId.intValue());

        consentManager.getClass();
        SelsaRoRequest consentRequest = new SelsaRoRequest();
        consentRequest.setConsentTypeId(consentTypeId);
        SelsaRoService service = consentManager.service;

        // remote call first, then the matching local update
        Observable<Boolean> consentCall;
        // Both branches share one request. Accepted ids pair acceptSelsaRo with
        // AcceptConsentTask; the rest pair removeSelsaRo with RemoveConsentTask.
        if (accepted) {
            AcceptConsentTask localAction = new AcceptConsentTask(consentManager, consentTypeId, patientEntity);
            consentCall = service.acceptSelsaRo(consentRequest).map(localAction);
        } else {
            RemoveConsentTask localAction = new RemoveConsentTask(consentManager, consentTypeId, patientEntity);
            consentCall = service.removeSelsaRo(consentRequest).map(localAction);
        }

        // A failed request or local update gives the SubscriberAction's value instead of an error,
        // so the other answers are still sent.
        return consentCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new SubscriberAction());
    }
}
