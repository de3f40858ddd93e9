/*
 * Handles a choice in a list dialog, and kind decides what the choice means. Kind 0 treats the
 * chosen item as a conversation category and launches a new-conversation request in the view
 * model's scope. Any other kind treats it as a photo source and starts the matching camera,
 * permission or media-picker flow. The items list must hold elements of the type that kind
 * expects, in the order the dialog shows them.
 */
package app.conversation.injection;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import androidx.core.content.ContextCompat;
import app.ui.support.UiSupportUtils;

import activityresult.ActivityResultConfig;
import activityresult.ActivityResultLauncher;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationsFragment;
import co.torravel.mivemex.enums.ConversationCategory;

import conversation.viewmodel.PatientConversationsViewModel;
import conversation.viewmodel.RequestNewConversation;

import coroutinebuilders.BuildersKt;

import kotlin.NoWhenBranchMatchedException;

import kotlinsupport.Intrinsics;

import photo.BasePhotoPicker;
import photo.PhotoSource;

import resultcontracts.PickVisualMedia;

import java.util.AbstractList;
import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the conversation-category branch; every other value selects the photo-source
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final List items;

    public DialogClickListener(Object owner, AbstractList items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                PatientConversationsFragment fragment = (PatientConversationsFragment) owner;
                int DEFAULT_POSITION = PatientConversationsFragment.DEFAULT_POSITION;
                List categoryItems = (List) items;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(categoryItems, "$categoryItems");
                PatientConversationsViewModel viewModel = fragment.getViewModel();
                // which is the tapped position and indexes items directly; a position outside the
                // list throws IndexOutOfBoundsException.
                ConversationCategory conversationCategory = (ConversationCategory) categoryItems.get(which);
                Intrinsics.checkNotNullParameter(conversationCategory, "conversationCategory");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RequestNewConversation(viewModel, conversationCategory, null), 3);
                break;
            }

            default: {
                BasePhotoPicker photoPicker = (BasePhotoPicker) owner;
                List options = (List) items;
                Intrinsics.checkNotNullParameter(photoPicker, "this$0");
                Intrinsics.checkNotNullParameter(options, "$options");
                PhotoSource photoSource = (PhotoSource) options.get(which);
                if (Intrinsics.areEqual(photoSource, PhotoSource.CameraSource.INSTANCE)) {
                    // 0 is PERMISSION_GRANTED: with camera permission the camera launcher starts,
                    // and without it the permission name is passed to the launcher returned by
                    // getGalleryLauncher.
                    if (ContextCompat.checkSelfPermission(photoPicker.getContext(), "android.permission.CAMERA") == 0) {
                        androidx.activity.result.ActivityResultLauncherKt.launch(photoPicker.getCameraLauncher(), null);
                    } else {
                        photoPicker.getGalleryLauncher().launch("android.permission.CAMERA");
                    }
                } else {
                    // Any source other than the camera and gallery instances throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(photoSource, PhotoSource.GallerySource.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The gallery choice builds a config that holds the image-only request and
                    // launches it through the launcher from getPermissionsLauncher.
                    ActivityResultLauncher<ActivityResultConfig> permissionsLauncher = photoPicker.getPermissionsLauncher();
                    PickVisualMedia.ImageOnly request = PickVisualMedia.ImageOnly.INSTANCE;
                    ActivityResultConfig activityResultConfig = new ActivityResultConfig();
                    activityResultConfig.registry = request;
                    permissionsLauncher.launch(activityResultConfig);
                }
                break;

            }
        }
    }
}
