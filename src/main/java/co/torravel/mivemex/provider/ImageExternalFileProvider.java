package co.torravel.mivemex.provider;

import androidx.core.content.FileProvider;

/**
 * Extends FileProvider without any change.
 */
public class ImageExternalFileProvider extends FileProvider {
}
