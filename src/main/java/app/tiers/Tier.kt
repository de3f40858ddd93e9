package app.tiers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

/**
 * This class represents an item in the tiers screen.
 */
sealed interface Tier {
    /** This class represents an item in the tiers list. */
    sealed class TierBase(
        @DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val minPoints: Int
    ) : Tier {
        /** Class to represent the Gold tier */
        data object GoldTier : TierBase(R.drawable.ic_gold, R.string.gold_text, Int.MAX_VALUE) {
            /**
             * Overrides the data object default, which would print "GoldTier".
             */
            override fun toString() = "Gold"
        }

        /** Class to represent the Silver tier */
        data object SilverTier : TierBase(R.drawable.ic_silver, R.string.silver_text, 149) {
            override fun toString() = "Silver"
        }

        /** Class to represent the Bronze tier */
        data object BronzeTier : TierBase(R.drawable.ic_bronze, R.string.bronze_text, 99) {
            override fun toString() = "Bronze"
        }
    }

    /** Class to represent the items in the tier screen if the user is not eligible to reward */
    data object NotEligibleTier : Tier {
        /**
         * Not a TierBase, so it has no icon, title or minPoints. Prints "NotEligible" instead of
         * the default "NotEligibleTier".
         */
        override fun toString(): String = "NotEligible"
    }
}
