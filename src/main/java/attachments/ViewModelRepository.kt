package attachments

import app.attachment.download.AttachmentDownloader
import app.di2.ServiceProvider
import co.torravel.mivemex.attachment.network.AttachmentService
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import java.io.File

/**
 * The attachments that the image preview shows: an attachment is fetched from the server once and
 * kept in the cache folder under its name; its local path is the url the preview loads.
 */
class ViewModelRepository(
    private val service: AttachmentService,
    private val downloader: AttachmentDownloader,
    private val cacheDir: File,
    val dispatcher: ServiceProvider
) {
    suspend fun fetchAttachmentUrl(attachmentId: Long, attachmentName: String): String? {
        val file = File(cacheDir, attachmentName)
        if (file.exists()) return file.path
        val body = service.getAttachment(attachmentId).await()
        return AttachmentDownloader.download(downloader, body, file).awaitSingleOrNull()
    }
}
