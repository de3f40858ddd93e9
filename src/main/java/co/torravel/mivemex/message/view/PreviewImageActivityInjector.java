package co.torravel.mivemex.message.view;

/**
 * Injects a PreviewImageActivity; the activity component that builds its screen implements it.
 */
public interface PreviewImageActivityInjector {
    void injectPreviewImageActivity(PreviewImageActivity activity);
}
