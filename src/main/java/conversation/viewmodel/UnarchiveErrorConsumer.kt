/*
 * This is the Rx error callback for unarchiving. It hands the failure to the view model's error
 * state.
 */
package conversation.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class UnarchiveErrorConsumer(
  private val viewModel: ProfessionalConversationsViewModel
) : Consumer<Throwable> {

  override fun accept(value: Throwable) {
    viewModel.setError(value)
  }
}
