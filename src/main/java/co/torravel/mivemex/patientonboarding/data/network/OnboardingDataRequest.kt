/*
 * Describes the onboarding answers sent as JSON through Gson: a main goal, an optional main
 * concern, further concerns and a list of measurements. A concern is either free text with a
 * category or a reference by numeric id, and each measurement pairs a type id with a float value
 * and a goal flag.
 */
package co.torravel.mivemex.patientonboarding.data.network

import com.google.gson.annotations.SerializedName

data class OnboardingDataRequest(
    @SerializedName(NAME_MAIN_GOAL) val mainGoal: String,
    @SerializedName(NAME_MAIN_CONCERN) val mainConcern: Concern?,
    @SerializedName(NAME_SECONDARY_CONCERNS) val secondaryConcerns: List<Concern>,
    @SerializedName(NAME_MEASUREMENTS) val measurements: List<Measurement>
) {

    /**
     * The variants share no fields and no type marker is written, so only the JSON shape (category
     * and value, or id) tells them apart.
     */
    sealed class Concern {

        data class FreeText(
            @SerializedName(NAME_CONCERN_CATEGORY) val category: String,
            @SerializedName(NAME_CONCERN_VALUE)
            val value: String
        ) : Concern()

        data class Id(
            @SerializedName(NAME_CONCERN_ID) val id: Int
        ) : Concern()
    }

    data class Measurement(
        @SerializedName(NAME_MEASUREMENT_TYPE_ID) val measurementTypeId: Int,
        @SerializedName(NAME_MEASUREMENT_VALUE) val value: Float,
        @SerializedName(NAME_IS_MEASUREMENT_GOAL) val isGoal: Boolean
    )

    private companion object {
        const val NAME_MAIN_GOAL = "main_goal"
        const val NAME_MAIN_CONCERN = "main_concern"
        const val NAME_SECONDARY_CONCERNS = "secondary_concerns"
        const val NAME_MEASUREMENTS = "measurements"
        const val NAME_CONCERN_ID = "id"
        const val NAME_CONCERN_CATEGORY = "category"
        const val NAME_CONCERN_VALUE = "value"
        const val NAME_MEASUREMENT_TYPE_ID = "measurement_type_id"
        const val NAME_MEASUREMENT_VALUE = "value"
        const val NAME_IS_MEASUREMENT_GOAL = "is_goal"
    }
}
