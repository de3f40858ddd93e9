/*
 * Builds the UI model for one search result. It maps the name through CompanyMapper, wraps the
 * avatar URL, and merges three tag lists. It resolves spoken language ids against the current UI
 * state and sets the best-professional flag on a distance-sorted result whose score equals the top
 * score.
 */
package sydafen.paging

import app.seldarel.SydaFenResult
import sydafen.SydaFenResultUiState
import sydafen.SydaFenResultUiState.ResultTag
import avatar.AvatarImage
import util.CompanyMapper

class SearchResultMapper(
    private val viewModel: SydaFenViewModel,
    private val useDistance: Boolean,
    private val topScore: Float
) {
    fun map(input: SydaFenResult): SydaFenResultUiState {
        val position = input
        val missing = CompanyMapper.mapName(position.name)
        val avatarUrl = input.avatarUrl
        val gender = input.gender
        val genderLabel = AvatarImage.AvatarUri(avatarUrl, null, null)
        // Build tags list
        val mappedTags = buildList<ResultTag> {
            addAll(input.reviewTags.map { ResultTag.Highlight(it) })
            addAll(input.expertiseTags.map { ResultTag.Default(it) })
            addAll(input.fallbackTags.map { ResultTag.Default(it) })
        }

        // The UI state is read when each item is mapped, so language names follow the state at
        // that moment.
        val state = viewModel.uiState.value
        val languageMap = state.availableLanguages.associate { it.id to it.name }
        // Unknown ids are dropped. For example, with ids [1, 3] and only 1 known, the result is
        // that language's name alone, and with no ids known it is an empty string.
        val languages = input.spokenLanguageIds
            .mapNotNull { languageMap[it] }
            .joinToString(", ")
        val score = position.score
        // Exact equality is used. Without distance, topScore is 0f, and the flag is false anyway
        // because useDistance is false.
        val flag = useDistance && score == topScore
        return SydaFenResultUiState(
            id = input.id,
            professionalName = missing,
            uiDrawable = genderLabel,
            rating = input.rating,
            availability = input.availabilityString,
            tags = mappedTags,
            gender = input.gender,
            language = languages,
            numberOfReviews = input.numberOfReviews,
            bestPofessional = flag
        )
    }
}
