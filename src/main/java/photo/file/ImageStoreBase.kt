package photo.file

/**
 * The image store that image loading and saving are handed; FileManager is the one there is.
 */
interface ImageStoreBase
