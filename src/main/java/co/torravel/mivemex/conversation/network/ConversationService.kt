/*
 * Declares the Retrofit endpoints for listing, marking as read, archiving and unarchiving
 * conversations, each returning an RxJava Single that emits the parsed response or an error. The
 * route constants in the Routes companion supply the annotation paths, and each {conversation}
 * placeholder is filled from the matching @Path("conversation") argument.
 */
package co.torravel.mivemex.conversation.network

import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface ConversationService {
  /**
   * Retrofit leaves out a query parameter whose value is null, so a call without before sends only
   * archived and limit.
   */
  @GET(PUBLIC_API_CONVERSATIONS_GENERAL_INDEX)
  fun professionalConversations(
    @Query("archived") archived: Boolean,
    @Query("limit") limit: Int,
    @Query("before") before: String? = null
  ): Single<ConversationsResponse>

  @GET(PUBLIC_API_CONVERSATIONS)
  fun getPatientConversations(): Single<RestResponse<List<RestElement<ConversationAttributes, ConversationRelationships>>>>

  /**
   * The three PATCH calls send no body and ask for JSON through this header.
   */
  @Headers("Accept: application/json")
  @PATCH(PUBLIC_API_CONVERSATION_MARK_AS_READ)
  fun markAsRead(@Path("conversation") conversationId: String): Single<RestResponse<RestElement<ConversationAttributes, ConversationRelationships>>>

  @Headers("Accept: application/json")
  @PATCH(PUBLIC_API_CONVERSATION_ARCHIVE)
  fun archiveConversation(
    @Path("conversation") conversationId: String
  ): Single<SingleConversationResponse>

  @Headers("Accept: application/json")
  @PATCH(PUBLIC_API_CONVERSATION_UNARCHIVE)
  fun unarchiveConversation(
    @Path("conversation") conversationId: String
  ): Single<SingleConversationResponse>

  /**
   * The routes are const val because annotation arguments must be compile-time constants.
   */
  companion object Routes {
    const val PUBLIC_API_CONVERSATION_ARCHIVE = "/v2/conversations/{conversation}/archive"
    const val PUBLIC_API_CONVERSATION_UNARCHIVE = "/v2/conversations/{conversation}/unarchive"
    const val PUBLIC_API_CONVERSATIONS_GENERAL_INDEX = "/v2/conversations/general_index"
    const val PUBLIC_API_CONVERSATIONS = "/v2/conversations"
    const val PUBLIC_API_CONVERSATION_MARK_AS_READ = "/v2/conversations/{conversation}/mark_as_read"
  }
}
