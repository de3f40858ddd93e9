/*
 * Builds an AvatarImage: only the gender icon when shouldResetAvatarUrl is true, otherwise
 * avatarUrl with that same icon passed for both icon arguments.
 */
package avatar

import co.torravel.mivemex.enums.Gender
import avatar.AvatarImage

internal fun createAvatar(
    avatarUrl: String,
    gender: Gender,
    shouldResetAvatarUrl: Boolean
): AvatarImage = when {
    shouldResetAvatarUrl -> AvatarImage.IconResource(gender.getIconResId())
    else -> AvatarImage.AvatarUri(
        avatarUrl,
        AvatarImage.IconResource(gender.getIconResId()),
        AvatarImage.IconResource(gender.getIconResId())
    )
}
