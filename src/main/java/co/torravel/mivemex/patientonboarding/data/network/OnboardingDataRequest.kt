package co.torravel.mivemex.patientonboarding.data.network

import wg.b_2

data class OnboardingDataRequest(
    @b_2(NAME_MAIN_GOAL) val mainGoal: String,
    @b_2(NAME_MAIN_CONCERN) val mainConcern: Concern?,
    @b_2(NAME_SECONDARY_CONCERNS) val secondaryConcerns: List<Concern>,
    @b_2(NAME_MEASUREMENTS) val measurements: List<Measurement>
) {

    /**
     * Either a known concern by id or a category with free text; no field names the variant, only
     * the keys differ.
     */
    sealed class Concern {

        data class FreeText(
            @b_2(NAME_CONCERN_CATEGORY) val category: String,
            @b_2(NAME_CONCERN_VALUE)
            val value: String
        ) : Concern()

        data class Id(
            @b_2(NAME_CONCERN_ID) val id: Int
        ) : Concern()
    }

    data class Measurement(
        @b_2(NAME_MEASUREMENT_TYPE_ID) val measurementTypeId: Int,
        @b_2(NAME_MEASUREMENT_VALUE) val value: Float,
        @b_2(NAME_IS_MEASUREMENT_GOAL) val isGoal: Boolean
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
        /**
         * Same key as NAME_CONCERN_VALUE; the two sit on different classes, so they never share
         * one object.
         */
        const val NAME_MEASUREMENT_VALUE = "value"
        const val NAME_IS_MEASUREMENT_GOAL = "is_goal"
    }
}
