/*
 * Single-method callback interface that is handed a PreviewImageActivity instance.
 */
package co.torravel.mivemex.message.view;

public interface PreviewImageListener {

    void onPreviewImage(PreviewImageActivity previewImageActivity);
}
