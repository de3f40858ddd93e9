package app.attachment.download

/**
 * The attachment store that AttachmentDownloader stands for; its callers use the downloader itself.
 */
interface AttachmentRepository
