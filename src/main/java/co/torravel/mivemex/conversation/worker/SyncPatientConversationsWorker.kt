/*
 * Background WorkManager job that waits for patient changes, loads that patient's conversations,
 * sends a local "conversations.update" broadcast and then reports success. Any error is passed
 * outward through three SingleResumeNext layers. Each layer hands the throwable to a mapper, and
 * the mapper chooses the replacement result.
 */
package co.torravel.mivemex.conversation.worker

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.systemevents.BroadcastHelper
import app.conversation2.ConversationRepository
import app.conversation2.WidgetLinkProvider
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import errors.mapping.PatientNotFoundMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl

class SyncPatientConversationsWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  val conversationManager: WidgetLinkProvider,
  val patientManager: PatientDataSource
) : RxWorker(appContext, workerParams) {
  override fun createWork(): Single<Result> {
    // The injected objects must be exactly these concrete classes. Otherwise the casts throw here,
    // in createWork itself, before any error mapper can see the failure.
    val sync = (patientManager as PatientRepositoryImpl).observePatientChanges()
        .flatMap { (conversationManager as ConversationRepository).patientConversations() }
        .flatMapCompletable {
          Completable.fromAction {
            // flatMapCompletable runs this action for each conversations result, so listeners get
            // one broadcast per result.
            BroadcastHelper.sendLocalBroadcast(applicationContext, 1, "conversations.update")
          }
        }
        .andThen(Single.just(Result.success()))
    // The innermost mapper sees errors first, and any error single it returns flows on to the next
    // mapper, ending at ErrorReportingMapper.
    return SingleResumeNext(SingleResumeNext(SingleResumeNext(sync, PatientNotFoundMapper), NetworkErrorMapper), ErrorReportingMapper)
  }
}
