/*
 * Declares Retrofit 1 endpoints under /v2/conversations for listing, creating, archiving and
 * unarchiving conversations and for reading and posting their messages. Each method that returns a
 * response type blocks the calling thread and hands back the parsed body. The listing method
 * instead returns an RxJava Observable, so its request runs only once something subscribes. The
 * professional variants take a ready-built MultipartTypedOutput body. The plain create and post
 * methods come in pairs: one sends a JSON-serialized attributes object and the other sends a
 * multipart form with an attachment file.
 */
package co.torravel.mivemex.conversation.service;

import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationRelationships;
import co.torravel.mivemex.conversation.network.ConversationsResponse;
import co.torravel.mivemex.conversation.network.SingleConversationResponse;
import co.torravel.mivemex.message.network.MessageAttributes;
import co.torravel.mivemex.message.network.MessageRelationships;
import co.torravel.mivemex.message.network.MessagesResponse;
import co.torravel.mivemex.message.network.PostMessageResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public interface ConversationService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null archived flag,
     * timestamp or limit is simply not sent. The page number is a primitive and is always sent.
     */
    @Headers({"Accept: application/json"})
    @GET("/v2/conversations/general_index")
    Observable<ConversationsResponse> syncGetProfessionalConversations(@Query("archived") Boolean isArchivedOnly,
                                                                @Query("page") int page,
                                                                @Query("before") String beforeTimestamp,
                                                                @Query("since") String sinceTimestamp,
                                                                @Query("limit") Integer limit);

    /**
     * The caller builds every part of the multipart body itself, and the request's Content-Type
     * and boundary come from that MultipartTypedOutput.
     */
    @Headers({"Accept: application/json"})
    @POST("/v2/conversations/{conversation}/messages/general_create")
    PostMessageResponse syncPostProfessionalMessage(@Path("conversation") String id,
                                                    @Body MultipartTypedOutput multipartTypedOutput);

    @Headers({"Accept: application/json"})
    @GET("/v2/conversations/{conversation}/messages/general_index_and_mark_as_read")
    MessagesResponse syncGetProfessionalMessages(@Path("conversation") String id);

    @Headers({"Accept: application/json"})
    @GET("/v2/conversations/{conversation}/messages/index_and_mark_as_read")
    RestResponse<List<RestElement<MessageAttributes, MessageRelationships>>> syncGetMessages(@Path("conversation") String id);

    @Headers({"Accept: application/json"})
    @POST("/v2/conversations/general_create")
    SingleConversationResponse syncPostProfessionalConversation(@Body MultipartTypedOutput body);

    /**
     * Returns the raw Retrofit response with no parsed body model. The unarchive call below does
     * the same.
     */
    @Headers({"Accept: application/json"})
    @PATCH("/v2/conversations/{conversation}/archive")
    Response syncArchiveConversation(@Path("conversation") String conversationId);

    @Headers({"Accept: application/json"})
    @PATCH("/v2/conversations/{conversation}/unarchive")
    Response syncUnarchiveConversation(@Path("conversation") String conversationId);

    @Headers({"Accept: application/json"})
    @POST("/v2/conversations")
    RestResponse<RestElement<ConversationAttributes, ConversationRelationships>> syncPostConversation(@Body ConversationAttributes attrs);

    /**
     * Uses the same path as the JSON overload above but sends a multipart form. Each map entry
     * becomes its own text part next to the attachment file part.
     */
    @Multipart
    @POST("/v2/conversations")
    RestResponse<RestElement<ConversationAttributes, ConversationRelationships>> syncPostConversation(@PartMap Map<String, String> attrs, @Part("attachment") TypedFile attachment);

    @Headers({"Accept: application/json"})
    @POST("/v2/conversations/{conversation}/messages")
    RestResponse<RestElement<MessageAttributes, MessageRelationships>> syncPostMessage(@Path("conversation") String conversationId, @Body MessageAttributes attrs);

    /**
     * Multipart overload of the same path that sends only the attachment part, with no message
     * attributes.
     */
    @Multipart
    @POST("/v2/conversations/{conversation}/messages")
    RestResponse<RestElement<MessageAttributes, MessageRelationships>> syncPostMessage(@Path("conversation") String conversationId, @Part("attachment") TypedFile attachment);
}
