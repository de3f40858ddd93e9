/*
 * Returns a value chosen by classId: Unit for most ids, a combined set of gender-to-drawable maps
 * for avatar placeholders for id 5, or a new state object. Id 9 gets a state that starts null. Ids
 * 10 and above, and all negative ids, get a Boolean state that starts false.
 */
package app.ui.button;

import co.torravel.mivemex.R;
import state.CallbackFlowKt;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import core.KeyedPair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import coroutines.BuildersKt;

import app.actionmenu.PageComposablesKt;

import app.family.ui.FamilyMemberAvatars;

import co.torravel.mivemex.enums.Gender;

import kotlin.jvm.functions.Function0;

import java.util.Map;

public final class GenderIconProvider implements Function0 {
    public final int classId;

    public GenderIconProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fetched on every call, but only passed to the two branches that create a state.
        SnapshotMutationPolicy emptyMarker = SnapshotStateKt.structuralEqualityPolicy();
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                float underlineHeight = PageComposablesKt.underlineHeight;
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            // Each of the three maps uses the same three keys: MALE, FEMALE and OTHER. The
            // drawable numbers are mixed across the sets. The first set pairs men_1 with woman_2
            // and other_2, the second pairs men_3 with woman_1 and other_1, and the third pairs
            // men_2 with woman_3 and other_3.
            case 5:
                float avatarSize = FamilyMemberAvatars.avatarSize;
                // One drawable per gender for each of the three avatar sets
                return BuildersKt.mergeMaps(new Map[]{MapsKt.mapOf(new KeyedPair(Gender.MALE, Integer.valueOf(R.drawable.illustration_placeholder_men_1)), new KeyedPair(Gender.FEMALE, Integer.valueOf(R.drawable.illustration_placeholder_woman_2)), new KeyedPair(Gender.OTHER, Integer.valueOf(R.drawable.illustration_placeholder_other_2))), MapsKt.mapOf(new KeyedPair(Gender.MALE, Integer.valueOf(R.drawable.illustration_placeholder_men_3)), new KeyedPair(Gender.FEMALE, Integer.valueOf(R.drawable.illustration_placeholder_woman_1)), new KeyedPair(Gender.OTHER, Integer.valueOf(R.drawable.illustration_placeholder_other_1))), MapsKt.mapOf(new KeyedPair(Gender.MALE, Integer.valueOf(R.drawable.illustration_placeholder_men_2)), new KeyedPair(Gender.FEMALE, Integer.valueOf(R.drawable.illustration_placeholder_woman_3)), new KeyedPair(Gender.OTHER, Integer.valueOf(R.drawable.illustration_placeholder_other_3)))});
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // The state starts null, so readers must handle an empty value until something is
                // stored in it.
                return CallbackFlowKt.mutableStateOf(null, emptyMarker);
            // Ids 10 and above, and every negative id, reach this default branch.
            default:
                return CallbackFlowKt.mutableStateOf(Boolean.FALSE, emptyMarker);
        }
    }
}
