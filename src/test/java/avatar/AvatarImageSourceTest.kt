/*
 * Checks createAvatar, which turns an avatar URL and a gender into an AvatarImage. It returns
 * either a URL image that shows the gender icon while loading and on error, or the gender icon
 * alone when shouldResetAvatarUrl is true.
 */
package avatar

import co.torravel.mivemex.enums.Gender
import org.junit.Assert.assertEquals
import org.junit.Test

class AvatarImageSourceTest {

    @Test
    fun avatarUrlLoadsWithTheGenderIconWhileLoadingAndOnError() {
        // The same icon fills both fallback slots, so the URL and both icons must all match the
        // result of createAvatar.
        val icon = AvatarImage.IconResource(Gender.FEMALE.iconResId)
        assertEquals(
            AvatarImage.AvatarUri("https://example.test/a.png", icon, icon),
            createAvatar("https://example.test/a.png", Gender.FEMALE, shouldResetAvatarUrl = false),
        )
    }

    @Test
    fun resetAvatarShowsOnlyTheGenderIcon() {
        assertEquals(
            AvatarImage.IconResource(Gender.MALE.iconResId),
            createAvatar("https://example.test/a.png", Gender.MALE, shouldResetAvatarUrl = true),
        )
    }
}
