/*
 * Restart lambda shared by two composables, chosen by kind: 0 replays
 * ItemComposablesKt.AvatarImage, and any other value replays RatingScreen.ScoreText. Both take a
 * long colour and a modifier, which have their own fields. The three untyped slots carry the
 * remaining arguments, and each branch casts them back before calling.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import avatar.AvatarImage;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import graphics.ColorProducer;

import app.ui.content.RatingScreen;

import androidx.compose.ui.Modifier;

public final class ShapedContentLambda implements Function2 {
    /**
     * For kind 0, primary is the AvatarImage, secondary the click callback and tertiary the
     * ColorProducer. For kind 1, primary is the Float score, secondary the TextStyle and tertiary
     * the Integer.
     */
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    /**
     * Fixes kind 0 and stores the avatar image, callback and colour producer in the primary,
     * secondary and tertiary slots.
     */
    public ShapedContentLambda(Modifier modifier, AvatarImage avatarImage, long color, Function0 function0, ColorProducer colorProducer, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.primary = avatarImage;
        this.secondary = function0;
        this.tertiary = colorProducer;
        this.changed = changed;
        this.defaults = defaults;
        this.color = color;
    }

    /**
     * Fixes kind 1. The score and the Integer are boxed, so either may be null and is passed to
     * ScoreText as such.
     */
    public ShapedContentLambda(Float score, TextStyle textStyle2, long color, Modifier modifier, Integer num, int changed, int defaults) {
        this.kind = 1;
        this.primary = score;
        this.secondary = textStyle2;
        this.color = color;
        this.modifier = modifier;
        this.tertiary = num;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int kind = this.kind;
        Object secondary = this.secondary;
        int changed = this.changed;
        Object tertiary = this.tertiary;
        Composer composer = (Composer) composerArg;
        Object primary = this.primary;
        long color = this.color;
        Modifier modifier = this.modifier;
        int defaults = this.defaults;
        // Only kind 0 has its own case. Every other kind value falls to the ScoreText branch.
        switch (kind) {
            case 0:
                AvatarImage avatarImage = (AvatarImage) primary;
                Function0 function0 = (Function0) secondary;
                ColorProducer colorProducer = (ColorProducer) tertiary;
                // The avatar branch requires the modifier to be non-null, while the other slots
                // pass through unchecked.
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                ItemComposablesKt.AvatarImage(modifier, avatarImage, color, function0, colorProducer, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                Float score = (Float) primary;
                TextStyle textStyle2 = (TextStyle) secondary;
                Integer num = (Integer) tertiary;
                float cornerRadius = RatingScreen.CornerRadius;
                // Only the text style is checked here; the score, colour, modifier and Integer
                // pass through unchecked.
                Intrinsics.checkNotNullParameter(textStyle2, "$textStyle");
                RatingScreen.ScoreText(score, textStyle2, color, modifier, num, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
