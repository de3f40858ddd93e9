package co.torravel.mivemex.conversation.network

import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import lj.f_2
import lj.k_2
import lj.n_2
import lj.s_2
import lj.t_2
import xh.q_2

interface ConversationService {
  @f_2(PUBLIC_API_CONVERSATIONS_GENERAL_INDEX)
  fun professionalConversations(
    @t_2("archived") archived: Boolean,
    @t_2("limit") limit: Int,
    @t_2("before") before: String? = null
  ): q_2<ConversationsResponse>

  @f_2(PUBLIC_API_CONVERSATIONS)
  fun getPatientConversations(): q_2<RestResponse<List<RestElement<ConversationAttributes, ConversationRelationships>>>>

  /**
   * The same Accept header is declared on all three calls that act on a single conversation.
   */
  @k_2("Accept: application/json")
  @n_2(PUBLIC_API_CONVERSATION_MARK_AS_READ)
  fun markAsRead(@s_2("conversation") conversationId: String): q_2<RestResponse<RestElement<ConversationAttributes, ConversationRelationships>>>

  @k_2("Accept: application/json")
  @n_2(PUBLIC_API_CONVERSATION_ARCHIVE)
  fun archiveConversation(
    @s_2("conversation") conversationId: String
  ): q_2<SingleConversationResponse>

  @k_2("Accept: application/json")
  @n_2(PUBLIC_API_CONVERSATION_UNARCHIVE)
  fun unarchiveConversation(
    @s_2("conversation") conversationId: String
  ): q_2<SingleConversationResponse>

  /**
   * These paths reuse the "conversation" placeholder name given to the conversationId parameters
   * above, so renaming it on only one side leaves the two out of step.
   */
  companion object Routes {
    const val PUBLIC_API_CONVERSATION_ARCHIVE = "/v2/conversations/{conversation}/archive"
    const val PUBLIC_API_CONVERSATION_UNARCHIVE = "/v2/conversations/{conversation}/unarchive"
    const val PUBLIC_API_CONVERSATIONS_GENERAL_INDEX = "/v2/conversations/general_index"
    const val PUBLIC_API_CONVERSATIONS = "/v2/conversations"
    const val PUBLIC_API_CONVERSATION_MARK_AS_READ = "/v2/conversations/{conversation}/mark_as_read"
  }
}
