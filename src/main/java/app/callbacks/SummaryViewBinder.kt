/*
 * Binds a UserSummaryUiState into the fragment's summary views: avatar image, name and company
 * name resolved against the fragment's context, and a locale-formatted star count.
 */
package app.callbacks

import app.challenge.UserSummaryUiState
import app.image.ImageBinder
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import com.google.android.material.imageview.ShapeableImageView
import java.text.NumberFormat
import java.util.Locale

internal class SummaryViewBinder(
    private val fragment: ChallengesFragment
) : suspend (UserSummaryUiState) -> Unit {

    override suspend fun invoke(value: UserSummaryUiState) {
        // binding must be non-null and the fragment attached, since requireContext throws
        // IllegalStateException when it is not.
        val binding = fragment.binding!!
        val imageView = binding.fragmentChallengesChallengesSummaryAvatar as ShapeableImageView
        ImageBinder.bind(imageView, value.profilePicture)
        val unitText = binding.unitText
        // The name goes into unitText and the company name into valueText.
        val name = UiSupportUtils.resolveUiText(fragment.requireContext(), value.name)
        unitText.setText(name)
        val valueText = binding.valueText
        val companyName = UiSupportUtils.resolveUiText(fragment.requireContext(), value.companyName)
        valueText.setText(companyName)
        // Integer formatting uses the default locale's grouping, so 12345 stars shows as "12,345"
        // in an English locale.
        binding.subtitle.setText(
            NumberFormat.getIntegerInstance(Locale.getDefault())
                .format(value.starsCount)
        )
    }
}
