/*
 * Background job that fetches two sets of professional conversations in parallel, with calls that
 * differ only in the first flag. Once both succeed, it sends a local "conversations.update"
 * broadcast and reports success. The paired lists are replaced by Result.success().
 */
package co.torravel.mivemex.conversation.worker

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.systemevents.BroadcastHelper
import app.conversation2.ConversationRepository
import app.conversation2.WidgetLinkProvider
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class SyncProfessionalConversationsWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  val conversationManager: WidgetLinkProvider
) : RxWorker(appContext, workerParams) {
  override fun createWork(): Single<Result> {
    val conversations = conversationManager as ConversationRepository
    // Zip waits for both sources to emit, and if either fails, the whole single fails and goes to
    // the error mappers.
    val sync = Single.zip(
        conversations.getProfessionalConversations(false, 60, true, null),
        conversations.getProfessionalConversations(true, 60, true, null),
        ConversationPairCombiner
    ).subscribeOn(Schedulers.computation())
        .map {
          BroadcastHelper.sendLocalBroadcast(applicationContext, 1, "conversations.update")
          Result.success()
        }
    // NetworkErrorMapper sees errors first, and its result then passes to ErrorReportingMapper.
    return SingleResumeNext(SingleResumeNext(sync, NetworkErrorMapper), ErrorReportingMapper)
  }

  object ConversationPairCombiner : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(openConversations: Any, archivedConversations: Any) =
      Pair(openConversations, archivedConversations)
  }
}
