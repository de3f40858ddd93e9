/*
 * Maps food data into the Food model from three sources: a timestamped record with its measure
 * records, a network response, and a database entity with its measures. Each mapper converts the
 * id and timestamps and maps every common measure through MeasureMapper in input order. Alongside
 * sit helpers for layout bounds, packed rectangles, array buffer splicing, lazy-list key lookup,
 * text-field selections, float animation states and composed modifiers, plus a locale date-pattern
 * builder and a composable that remembers a permission state. No static member keeps state between
 * calls; the permission composable keeps its state in the composer's slots.
 */
package app.ui.support;

import layout.OffsetModifierFactory;
import layout.Orientation;
import layout.SizeModifierFactory;

import node.LayoutNode;
import node.NodeCoordinates;

import app.platform.bridge.AlignmentConstants;
import app.platform.bridge.MeasureMapper;

import transition.ViewUtils;

import app.scheduling.callbacks.FormCallback;
import app.scheduling.callbacks.FormEventCallback;

import text.AnnotatedString;
import text.TextRangeUtils;

import app.database.DateTimeUtils;

import app.font.RememberUtils;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.Composer;
import runtime.DisposableEffects;

import permission.Permission;
import permission.PermissionComposables;
import permission.PermissionStateHolder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import co.torravel.mivemex.common.ui.text.ArgResourceString;
import co.torravel.mivemex.common.ui.text.ArgStringUiText;
import co.torravel.mivemex.common.ui.text.PluralResourceString;
import co.torravel.mivemex.common.ui.text.ResourceString;
import co.torravel.mivemex.common.ui.text.StringUiText;
import co.torravel.mivemex.common.ui.text.UiText;
import co.torravel.mivemex.ixneno.data.network.IxneNoResponse;
import co.torravel.mivemex.food.data.network.FoodResponse;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import contracts.ResultLauncherHolder;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import app.data.entity.IxneNoEntity;
import app.data.entity.FoodEntity;
import app.data.entity.FoodWithCommonMeasures;
import app.data.model.TimestampedRecord;
import app.food.Food;
import app.measure.IxneNo;
import measurerecord.IxneNoRecord;
import collections.ArrayUtils;
import app.collections.CollectionsKt;
import compose.ComposeResources;
import app.lambdas2.TaggedFunction1;
import app.theme.AppTheme;
import app.theme.typography.ColorScheme;
import typography.AppDimensions;
import typography.AppShapes;
import app.theme.typography.Typography;
import result.ActivityResultCallbackHolder;
import launcher.Disposable;
import calendar.DateInputFormat;
import geometry.Rect2;
import geometry.OffsetUtils;
import units.AwaitAllKt;
import constraints.PackedRect;
import strings.RegexMatcherWrapper;
import strings.StringReplacer;
import strings.StringsKt;
import strings.MatchGroup;
import animation.AnimationConstants;
import animation.AnimationState;
import animation.FloatSpec;
import coordinates.LayoutNodeBase;

/**
 * Members that R8 merged into UiSupportUtils, moved out as they stand: the food mappers (their
 * callers use them as Kotlin extensions of the food models) and copies of library internals
 * (Compose layout, lazy-list, text-field and animation helpers, accompanist's permission state,
 * material3's date input pattern) under names no served library has. This file stays out of the
 * build.
 */
final class UiSupportUtilsMoved {

    /**
     * A null id throws when unboxed. Every element of measures must be a IxneNoRecord, and
     * measures keep their input order.
     */
    public static final Food mapFoodModel(TimestampedRecord timestampedRecord, ArrayList measures) {
        long alias = timestampedRecord.id.longValue();
        // The record's timestamps go through DateTimeUtils.toLocalDateTime, while the entity
        // mapper takes its LocalDateTime values as they are and the response mapper parses its
        // values first.
        LocalDateTime alias2 = DateTimeUtils.toLocalDateTime(timestampedRecord.createdAt);
        LocalDateTime alias3 = DateTimeUtils.toLocalDateTime(timestampedRecord.updatedAt);
        String resolved = timestampedRecord.translatedName;
        // The capacity only sizes the backing array; the list starts empty and the loop appends
        // one mapped measure per element.
        ArrayList<IxneNo> commonMeasures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measures));
        Iterator iterator = measures.iterator();
        while (iterator.hasNext()) {
            // A wrong element fails here with ClassCastException partway through the loop, so no
            // Food is built.
            commonMeasures.add(MeasureMapper.fromRecord((IxneNoRecord) iterator.next()));
        }
        // All three mappers pass the same argument order: id, created, updated, translated name,
        // common measures.
        Food food = new Food(alias, alias2, alias3, resolved, commonMeasures);
        return food;
    }

    /**
     * Maps a network response. The id is already a primitive long, and each timestamp is parsed by
     * ViewUtils.parseOffsetDateTime before conversion, so a value the parser rejects fails the
     * whole mapping.
     */
    public static final Food toFoodModel(FoodResponse foodResponse) {
        long alias = foodResponse.getId();
        LocalDateTime alias2 = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(foodResponse.getCreatedAt()));
        LocalDateTime alias3 = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(foodResponse.getUpdatedAt()));
        String resolved = foodResponse.getTranslatedName();
        Iterable<IxneNoResponse> measureResponses = foodResponse.getCommonMeasures();
        ArrayList<IxneNo> commonMeasures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measureResponses));
        for (IxneNoResponse measureResponse : measureResponses) {
            commonMeasures.add(MeasureMapper.fromResponse(measureResponse));
        }
        Food food = new Food(alias, alias2, alias3, resolved, commonMeasures);
        return food;
    }

    /**
     * Maps a stored food and its joined measures. The timestamps and name are copied straight from
     * the FoodEntity, and only the measures go through MeasureMapper.
     */
    public static final Food toFoodModelFromEntity(FoodWithCommonMeasures foodEntityWithCommon) {
        FoodEntity foodEntity = foodEntityWithCommon.food;
        LocalDateTime alias2 = foodEntity.createdAt;
        LocalDateTime alias3 = foodEntity.updatedAt;
        String resolved = foodEntity.translatedName;
        Iterable<IxneNoEntity> measureEntities = foodEntityWithCommon.commonMeasures;
        ArrayList<IxneNo> commonMeasures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measureEntities));
        for (IxneNoEntity measureEntity : measureEntities) {
            commonMeasures.add(MeasureMapper.fromEntity(measureEntity));
        }
        Food food = new Food(foodEntity.id, alias2, alias3, resolved, commonMeasures);
        return food;
    }

    /**
     * With a parent, the bounds come from the parent viewed as NodeCoordinates; a parent of
     * another type throws ClassCastException. Without a parent, the rectangle starts at the origin
     * and takes its size from the packed size long.
     */
    public static final Rect2 getLayoutBounds(LayoutNode layoutNodeWrapper) {
        LayoutNodeBase parent = layoutNodeWrapper.getParent();
        Rect2 bounds;
        if (parent != null) {
            bounds = ((NodeCoordinates) parent).boundsIn(layoutNodeWrapper, true);
        } else {
            long size = layoutNodeWrapper.size;
            // The width is the upper 32 bits and the height is the lower 32 bits: a size of (100L
            // << 32) | 40 gives Rect2(0, 0, 100, 40).
            bounds = new Rect2(0.0f, 0.0f, (float) ((int) (size >> 32)), (float) ((int) (size & 4294967295L)));
        }
        return bounds;
    }

    // Entries with a set lower half sort first; otherwise ordered by the float in the upper half
    public static final int compareOffsets(long aX, long bX) {
        boolean aIsSet;
        boolean bIsSet;
        // A lower half that is nonzero counts as set. Example: aX with lower half 1 and bX with
        // lower half 0 returns -1 without looking at the floats.
        if (((int) (aX & 4294967295L)) != 0) {
            aIsSet = true;
        } else {
            aIsSet = false;
        }
        boolean aIsSet2 = aIsSet;
        if (((int) (bX & 4294967295L)) != 0) {
            bIsSet = true;
        } else {
            bIsSet = false;
        }
        if (aIsSet2 != bIsSet) {
            return aIsSet2 ? -1 : 1;
        }
        // Both set or both unset: the sign of the difference of the upper-half floats, so 1.5
        // against 3.0 gives -1. A NaN difference gives signum NaN, which casts to 0.
        return (int) Math.signum(Float.intBitsToFloat((int) (aX >> 32)) - Float.intBitsToFloat((int) (bX >> 32)));
    }

    /**
     * Two walks. First it follows getParent to the topmost node. If that node is NodeCoordinates,
     * it then follows wrapped to the innermost one. For a chain C -> B -> A with A wrapping D, it
     * returns D. A top node of another type is returned as is.
     */
    public static final LayoutNodeBase findRootNode(LayoutNodeBase layoutNode) {
        LayoutNodeBase parent = layoutNode.getParent();
        LayoutNodeBase parent2 = layoutNode;
        while (parent != null) {
            parent2 = parent;
            parent = parent2.getParent();
        }
        NodeCoordinates find = parent2 instanceof NodeCoordinates ? (NodeCoordinates) parent2 : null;
        NodeCoordinates outerWrapper = find;
        if (find == null) {
            return parent2;
        }
        NodeCoordinates findTopLevel = outerWrapper;
        NodeCoordinates outer = outerWrapper.wrapped;
        while (true) {
            NodeCoordinates toplevel = outer;
            if (toplevel != null) {
                findTopLevel = toplevel;
                outer = toplevel.wrapped;
            } else {
                return findTopLevel;
            }
        }
    }

    public static final Rect2 getBoundsInRoot(LayoutNodeBase layoutNodeWrapper) {
        // The root's packed size gives the limits for clamping: width in the upper half, height in
        // the lower half.
        LayoutNodeBase root = findRootNode(layoutNodeWrapper);
        float rootWidth = (float) ((int) (root.getSize() >> 32));
        float rootHeight = (float) ((int) (root.getSize() & 4294967295L));
        // findRootNode walks the chain again here, so the node's bounds are measured in the same
        // root whose size was read above.
        Rect2 boundsInRoot = findRootNode(layoutNodeWrapper).boundsIn(layoutNodeWrapper, true);
        // Each edge is clamped into [0, width] or [0, height]. With a root of 100 by 200, bounds
        // (-10, 20, 60, 250) become (0, 20, 60, 200).
        float clampedLeft = boundsInRoot.left;
        if (clampedLeft < 0.0f) {
            clampedLeft = 0.0f;
        }
        if (clampedLeft > rootWidth) {
            clampedLeft = rootWidth;
        }
        float clampedTop = boundsInRoot.top;
        if (clampedTop < 0.0f) {
            clampedTop = 0.0f;
        }
        if (clampedTop > rootHeight) {
            clampedTop = rootHeight;
        }
        float clampedRight = boundsInRoot.right;
        if (clampedRight < 0.0f) {
            clampedRight = 0.0f;
        }
        if (clampedRight > rootWidth) {
            clampedRight = rootWidth;
        }
        float clampedBottom = boundsInRoot.bottom;
        if (clampedBottom < 0.0f) {
            clampedBottom = 0.0f;
        }
        if (clampedBottom > rootHeight) {
            clampedBottom = rootHeight;
        }
        // A box that collapses after clamping has no visible area. For example, a node lying
        // wholly right of the root has both left and right clamped to the width, and the method
        // returns Rect2.ZERO.
        if (clampedLeft == clampedRight || clampedTop == clampedBottom) {
            return Rect2.ZERO;
        }
        // All four corners are mapped separately, and the min/max of their x and y values below
        // give an axis-aligned box that still holds the node when localToRoot does not keep edges
        // parallel.
        long topLeft = root.localToRoot(AwaitAllKt.offset(clampedLeft, clampedTop));
        long topRight = root.localToRoot(AwaitAllKt.offset(clampedRight, clampedTop));
        long bottomRight = root.localToRoot(AwaitAllKt.offset(clampedRight, clampedBottom));
        long bottomLeft = root.localToRoot(AwaitAllKt.offset(clampedLeft, clampedBottom));
        float left = Math.min(OffsetUtils.getX(topLeft), Math.min(OffsetUtils.getX(topRight), Math.min(OffsetUtils.getX(bottomLeft), OffsetUtils.getX(bottomRight))));
        float right = Math.max(OffsetUtils.getX(topLeft), Math.max(OffsetUtils.getX(topRight), Math.max(OffsetUtils.getX(bottomLeft), OffsetUtils.getX(bottomRight))));
        float top = Math.min(OffsetUtils.getY(topLeft), Math.min(OffsetUtils.getY(topRight), Math.min(OffsetUtils.getY(bottomLeft), OffsetUtils.getY(bottomRight))));
        float bottom = Math.max(OffsetUtils.getY(topLeft), Math.max(OffsetUtils.getY(topRight), Math.max(OffsetUtils.getY(bottomLeft), OffsetUtils.getY(bottomRight))));
        return new Rect2(left, top, right, bottom);
    }

    /**
     * Allocates a buffer two slots longer and writes the two new elements at position and position
     * + 1; the other slots come from the two ArrayUtils copies of buffer. Position must lie in [0,
     * buffer.length], or the writes throw ArrayIndexOutOfBoundsException.
     */
    public static final Object[] insertTwo(Object[] buffer, int position, Object element1, Object element2) {
        Object[] newBuffer = new Object[buffer.length + 2];
        ArrayUtils.copyInto(buffer, newBuffer, 0, position, 6);
        ArrayUtils.copyRange(buffer, position + 2, newBuffer, position, buffer.length);
        newBuffer[position] = element1;
        newBuffer[position + 1] = element2;
        return newBuffer;
    }

    /**
     * Returns a buffer two slots shorter. A buffer with fewer than two slots makes the allocation
     * throw NegativeArraySizeException.
     */
    public static final Object[] removeTwo(int position, Object[] buffer) {
        Object[] newBuffer = new Object[buffer.length - 2];
        ArrayUtils.copyInto(buffer, newBuffer, 0, position, 6);
        ArrayUtils.copyRange(buffer, position, newBuffer, position + 2, buffer.length);
        return newBuffer;
    }

    /**
     * Returns a buffer one slot shorter; an empty buffer throws NegativeArraySizeException at the
     * allocation.
     */
    public static final Object[] removeOne(int position, Object[] buffer) {
        Object[] newBuffer = new Object[buffer.length - 1];
        ArrayUtils.copyInto(buffer, newBuffer, 0, position, 6);
        ArrayUtils.copyRange(buffer, position, newBuffer, position + 1, buffer.length);
        return newBuffer;
    }

    // Keeps the last known index when the key is still there, otherwise looks the key up
    public static final int findIndexByKey(int index, LazyLayoutItemProvider finder, Object key) {
        // A null key or an empty provider returns the given index unchanged, even when it is past
        // the end.
        if (key == null || finder.getItemCount() == 0) {
            return index;
        }
        // This fast path skips the provider's key lookup when the item at the last known index
        // still has this key.
        if (index < finder.getItemCount() && Objects.equals(key, finder.getKey(index))) {
            return index;
        }
        int keyIndex = finder.getIndex(key);
        // -1 means the key is gone, so the old index is kept. Example: index 5 with the key moved
        // to 2 returns 2; with the key removed, it returns 5.
        if (keyIndex != -1) {
            return keyIndex;
        }
        return index;
    }

    /**
     * Horizontal keeps (left, top, right, bottom). Any other orientation packs (right, bottom,
     * left, top), so (1, 2, 3, 4) becomes (3, 4, 1, 2).
     */
    public static long flipRectIfVertical(long rect, Orientation orientation) {
        return AwaitAllKt.packIntRect(orientation == Orientation.Horizontal ? PackedRect.left(rect) : PackedRect.right(rect), orientation == Orientation.Horizontal ? PackedRect.top(rect) : PackedRect.bottom(rect), orientation == Orientation.Horizontal ? PackedRect.right(rect) : PackedRect.left(rect), orientation == Orientation.Horizontal ? PackedRect.bottom(rect) : PackedRect.top(rect));
    }

    /**
     * Same packing as flipRectIfVertical: horizontal rectangles pass through, others have their
     * two corners swapped.
     */
    public static final long orientRect(long rect, Orientation orientation) {
        return orientation == Orientation.Horizontal ? AwaitAllKt.packIntRect(PackedRect.left(rect), PackedRect.top(rect), PackedRect.right(rect), PackedRect.bottom(rect)) : AwaitAllKt.packIntRect(PackedRect.right(rect), PackedRect.bottom(rect), PackedRect.left(rect), PackedRect.top(rect));
    }

    /**
     * Left is always 0, and top and bottom are kept. Right is kept only when bit 4 of inset is
     * set. With inset 4 the result is (0, top, right, bottom); with inset 0 it is (0, top, 0,
     * bottom), which has zero width.
     */
    public static long withEndInset(long rect, int inset) {
        return AwaitAllKt.packIntRect(0, PackedRect.top(rect), (inset & 4) != 0 ? PackedRect.right(rect) : 0, PackedRect.bottom(rect));
    }

    public static final PermissionStateHolder rememberPermissionState(Permission permission, Function1 onPermissionResult, Composer composer, int i) {
        composer.startReplaceableGroup(-1284369595);
        // Bit 2 of i marks that the caller left out onPermissionResult, so a default
        // TaggedFunction1 takes its place.
        if ((i & 2) != 0) {
            onPermissionResult = new TaggedFunction1(4);
        }
        composer.startReplaceableGroup(-1802699571);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        composer.startReplaceableGroup(452425643);
        Object rememberedState = composer.rememberedValue();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        // The holder is built only on the first composition at this slot, so it keeps the
        // permission and context it was created with.
        if (rememberedState == empty) {
            rememberedState = new PermissionStateHolder(permission, context, MeasureMapper.findActivity(context));
            composer.updateRememberedValue(rememberedState);
        }
        PermissionStateHolder permissionStateHolder = (PermissionStateHolder) rememberedState;
        composer.endReplaceableGroup();
        // Observes the holder's permission on resume with default arguments.
        PermissionComposables.observePermissionOnResume(permissionStateHolder, null, composer, 0, 2);
        ResultLauncherHolder holder = new ResultLauncherHolder();
        composer.startReplaceableGroup(452438491);
        // The result callback is rebuilt when the holder or onPermissionResult changes; otherwise
        // the remembered one is reused.
        boolean invalid = composer.changed(permissionStateHolder) | composer.changed(onPermissionResult);
        Object rememberedCallback = composer.rememberedValue();
        if (invalid || rememberedCallback == empty) {
            rememberedCallback = new FormCallback(2, permissionStateHolder, onPermissionResult);
            composer.updateRememberedValue(rememberedCallback);
        }
        Function1 onResultCallback = (Function1) rememberedCallback;
        composer.endReplaceableGroup();
        Disposable disposable = RememberUtils.remember(holder, onResultCallback, composer);
        DisposableEffects.observe(permissionStateHolder, disposable, new FormEventCallback(1, permissionStateHolder, disposable), composer);
        // The start and end group calls must stay paired in this order; an early return between
        // them would leave composer groups open.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return permissionStateHolder;
    }

    public static final DateInputFormat getDateInputPattern(Locale locale) {
        // Starts from the locale's SHORT date pattern in its own chronology.
        String localizedString2 = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, Chronology.ofLocale(locale), locale);
        Pattern nonDatePattern = Pattern.compile("[^dMy/\\-.]");
        // Keeps only d, M, y and the separators '/', '-' and '.'; spaces and literal text are
        // dropped.
        String strippedString = nonDatePattern.matcher(localizedString2).replaceAll("");
        Pattern doubleDayPattern = Pattern.compile("d{1,2}");
        // Runs of one or two letters widen to fixed lengths: d to dd, M to MM, and one to four y
        // to yyyy. A pattern such as M/d/yy becomes MM/dd/yyyy.
        String dayStr = doubleDayPattern.matcher(strippedString).replaceAll("dd");
        Pattern doubleMonthPattern = Pattern.compile("M{1,2}");
        String monthStr = doubleMonthPattern.matcher(dayStr).replaceAll("MM");
        Pattern doubleYearPattern = Pattern.compile("y{1,4}");
        String yearStr = doubleYearPattern.matcher(monthStr).replaceAll("yyyy");
        // Once stripped and widened, a month directly followed by a year gets a '/' between them.
        // A trailing '.' is dropped, so yyyy.MM.dd. becomes yyyy.MM.dd.
        String monthYearOrder = StringsKt.removeSuffix(".", StringReplacer.replace(yearStr, "My", "M/y"));
        Pattern separatorPattern = Pattern.compile("[/\\-.]");
        Matcher matcher = separatorPattern.matcher(monthYearOrder);
        RegexMatcherWrapper matchResult = null;
        if (matcher.find(0)) {
            matchResult = new RegexMatcherWrapper(matcher, monthYearOrder);
        }
        // A pattern with no separator leaves matchResult null, and this throws
        // NullPointerException.
        Objects.requireNonNull(matchResult);
        MatchGroup firstGroup = matchResult.groups.get(0);
        Objects.requireNonNull(firstGroup);
        // The first separator character found in the pattern
        int separatorIndex = firstGroup.range.first;
        // The one-character separator becomes the format's separator char, so MM/dd/yyyy yields
        // '/'.
        String separatorString = monthYearOrder.substring(separatorIndex, separatorIndex + 1);
        return new DateInputFormat(monthYearOrder, separatorString.charAt(0));
    }

    public static final AnnotatedString getSelectedText(TextFieldValue textFieldValue) {
        AnnotatedString text = textFieldValue.getAnnotatedString();
        long selection = textFieldValue.selection;
        // Min and max make a selection made backwards give the same text as one made forwards; a
        // collapsed cursor gives an empty string.
        return text.subSequence(TextRangeUtils.getMin(selection), TextRangeUtils.getMax(selection));
    }

    public static final AnnotatedString getTextBefore(TextFieldValue textFieldValue, int offset) {
        AnnotatedString text = textFieldValue.getAnnotatedString();
        long selection = textFieldValue.selection;
        // Takes up to offset characters before the selection start, clamped at 0. With a selection
        // of 3..5 and an offset of 10, it returns text 0..3.
        return text.subSequence(Math.max(0, TextRangeUtils.getMin(selection) - offset), TextRangeUtils.getMin(selection));
    }

    public static final AnnotatedString getTextAfter(TextFieldValue textFieldValue, int offset) {
        AnnotatedString text = textFieldValue.getAnnotatedString();
        long selection = textFieldValue.selection;
        // Takes up to offset characters after the selection end, clamped at the text length.
        return text.subSequence(TextRangeUtils.getMax(selection), Math.min(TextRangeUtils.getMax(selection) + offset, textFieldValue.getText().length()));
    }

    public static AnimationState createFloatAnimationState(float initialValue, float initialVelocity, int mask) {
        // Bit 2 of mask means no velocity was passed, so the velocity starts at 0.
        float velocity = (mask & 2) != 0 ? 0.0f : initialVelocity;
        return new AnimationState<>(AnimationConstants.floatVectorConverter, Float.valueOf(initialValue), new FloatSpec(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static AnimationState copyAnimatedState(AnimationState animationState, float value, float velocity, int mask) {
        // Bit 1 keeps the current value and bit 2 keeps the current velocity. A mask of 3 copies
        // both, and the frame times and running flag always carry over.
        float newValue = (mask & 1) != 0 ? ((Number) animationState.valueState.getValue()).floatValue() : value;
        float newVelocity = (mask & 2) != 0 ? ((FloatSpec) animationState.velocityVector).value : velocity;
        long lastFrameTimeNanos = animationState.lastFrameTimeNanos;
        long finishedTimeNanos = animationState.finishedTimeNanos;
        boolean isRunning = animationState.isRunning;
        return new AnimationState<>(animationState.typeConverter, Float.valueOf(newValue), new FloatSpec(newVelocity), lastFrameTimeNanos, finishedTimeNanos, isRunning);
    }

    public static final Modifier withSemanticsClip(Modifier modifier) {
        // composed defers building the modifier until it is used in a composition, so the factory
        // runs once for each place it is applied.
        return ComposedModifierKt.composed(modifier, AlignmentConstants.NoInspectorInfo, new SizeModifierFactory(3));
    }

    public static final Modifier withInteractionSource(Modifier modifier) {
        // Built the same way as withSemanticsClip but with an OffsetModifierFactory, and likewise
        // without inspector info.
        return ComposedModifierKt.composed(modifier, AlignmentConstants.NoInspectorInfo, new OffsetModifierFactory(3));
    }

    public static void clearCallback(ActivityResultCallbackHolder callbackHolder) {
        // Drops the holder's callback by setting it to null.
        callbackHolder.setCallback(null);
    }

}
