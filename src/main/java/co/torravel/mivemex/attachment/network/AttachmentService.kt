/*
 * Declares Retrofit calls that fetch an attachment image, or its thumbnail, by id as a raw
 * response body and accept any image type. Each Single emits the body once, and the caller has to
 * read and close it.
 */
package co.torravel.mivemex.attachment.network

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AttachmentService {
    @GET(PUBLIC_API_SHOW_ATTACHMENT)
    @Headers("Accept: image/*")
    fun getAttachment(
        @Path("attachmentId") attachmentId: Long
    ): Single<ResponseBody>

    @GET(PUBLIC_API_SHOW_ATTACHMENT_THUMBNAIL)
    @Headers("Accept: image/*")
    fun getAttachmentThumbnail(
        @Path("attachmentId") attachmentId: Long
    ): Single<ResponseBody>

    companion object {
        // The @Path argument fills the {attachmentId} placeholder. The leading slash makes the
        // path resolve from the root of the base URL's host.
        const val PUBLIC_API_SHOW_ATTACHMENT = "/v2/attachments/{attachmentId}"
        const val PUBLIC_API_SHOW_ATTACHMENT_THUMBNAIL = "/v2/attachments/{attachmentId}/show_thumbnail"
    }
}
