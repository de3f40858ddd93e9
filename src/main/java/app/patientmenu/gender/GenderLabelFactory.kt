/*
 * Builds an avatar: a non-blank name gives initials backed by the gender's placeholder icon, and a
 * null or blank name gives that placeholder icon alone.
 */
package app.patientmenu.gender

import avatar.AvatarImage
import co.torravel.mivemex.enums.Gender

fun createGenderLabel(name: String?, gender: Gender): AvatarImage {
    val placeholder = gender.placeholderResId

    return name
        ?.takeUnless { it.isBlank() }
        ?.let {
            AvatarImage.Initials(
                it,
                AvatarImage.IconResource(placeholder),
                AvatarImage.IconResource(placeholder)
            )
        } ?: AvatarImage.IconResource(resId = placeholder)
}
