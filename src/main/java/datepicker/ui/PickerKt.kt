/*
 * Builds a locale-aware date text field in three composable layers called in order. LocaleField
 * fills in defaults for omitted arguments and passes stateData.holder down. LocalePicker remembers
 * a DateInputFormat for the current locale and a DateInputConfig, and chooses the label.
 * LocaleMenu remembers a validation state and the text field value, then renders
 * AppTextFields.textField with ScreenLambda handling input. Each layer merges its change flags
 * into the ints it hands down, and after endRestartGroup stores a restart lambda holding its
 * arguments.
 */
package datepicker.ui

import R.J0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import app.database.dao.CallbackDispatcher
import dateformat.DateFormatFactory
import calendar.CalendarDate
import calendar.DateInputConfig
import calendar.DateInputFormat
import calendar.DatePatterns
import calendar.DateValidationResult
import app.lambdas.DatePickerState
import app.lambdas.UiStateHolder
import designsystem.input.InputType
import textfield.ValidationState
import designsystem.textfield.AppTextFields
import analytics.dao.LambdaDispatcher
import app.dialog.ScreenLambda
import validators.ValidatorLambdas
import java.util.Locale

fun LocalePicker(
    modifier: androidx.compose.ui.Modifier?,
    label: String?,
    stateData: UiStateHolder,
    dateFormatPatterns: DatePatterns?,
    dateValidator: kotlin.jvm.functions.Function1<in Long, Boolean>?,
    supportingText: String?,
    validationState: ValidationState?,
    enabled: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Every startRestartGroup here is paired with endRestartGroup at the end, and each replace
    // group opened below is closed before the next one starts.
    val composerImpl = composer.startRestartGroup(1366268005)
    val locale = A.N_2.n(composerImpl)
    composerImpl.startReplaceGroup(1853759704)
    val localeChanged = composerImpl.changed(locale)
    var cachedFormat = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Companion.empty
    // The format is rebuilt only when the locale changed or nothing was remembered yet; otherwise
    // the remembered instance is reused.
    if (localeChanged || cachedFormat === empty) {
        cachedFormat = DateFormatFactory.fromLocale(locale)
        composerImpl.updateRememberedValue(cachedFormat)
    }
    val dateInputFormat = cachedFormat as DateInputFormat
    composerImpl.endReplaceGroup()
    // In configChanged, bits 0x1c00 of changed describe dateFormatPatterns. A value of 0x800
    // counts as changed directly. For 0x400, the xor with 0xc00 gives 2048, which is not above
    // 2048, so it counts as unchanged. For 0, the xor gives 3072, so the composer is asked.
    composerImpl.startReplaceGroup(1853763026)
    // 日期格式或dateFormatPatterns变化时重建配置
    val configChanged = composerImpl.changed(dateInputFormat) or
        ((((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(dateFormatPatterns)) ||
            (changed and 0xc00) == 2048)
    var cachedConfig = composerImpl.rememberedValue()
    if (configChanged || cachedConfig === empty) {
        cachedConfig = DateInputConfig(stateData, dateInputFormat, dateFormatPatterns, dateValidator)
        composerImpl.updateRememberedValue(cachedConfig)
    }
    val config = cachedConfig as DateInputConfig
    composerImpl.endReplaceGroup()
    // Used only when label is null; a pattern dd/MM/yyyy becomes DD/MM/YYYY.
    val defaultLabel = dateInputFormat.pattern.uppercase()
    // The selected date may be null, so the cast keeps it nullable.
    val calendarDate = stateData.selectedDate.value as CalendarDate?
    val fieldLabel = label ?: defaultLabel
    val onDateChange = LambdaDispatcher(stateData, 5)
    val onValidation = CallbackDispatcher(stateData, 4)
    // Bits from 18 upward of changed become the second flags word; masking with 0xe and 0x70 keeps
    // bits 19 to 24.
    val shifted = changed shr 18
    // The first flags word keeps changed's first slot, adds 0x8000200, and moves bits 0x70000 of
    // changed up by 12 into 0x70000000.
    LocaleMenu(
        modifier,
        fieldLabel,
        stateData,
        calendarDate,
        onDateChange,
        dateInputFormat,
        config,
        onValidation,
        locale,
        supportingText,
        validationState,
        enabled,
        composerImpl,
        (changed and 0xe) or 0x8000200 or (changed shl 12 and 0x70000000),
        (shifted and 0xe) or (shifted and 0x70),
    )
    val scope = composerImpl.endRestartGroup()
    // endRestartGroup returns null when there is nothing to restart. Otherwise scope.d receives a
    // LocalePickerRestart holding the same arguments and changed.
    if (scope != null) {
        scope.d = LocalePickerRestart(
            modifier, label, stateData, dateFormatPatterns, dateValidator, supportingText, validationState,
            enabled, changed,
        )
    }
}

fun LocaleField(
    stateData: DatePickerState,
    modifier: androidx.compose.ui.Modifier?,
    supportingText: String?,
    validationState: ValidationState?,
    enabled: Boolean,
    label: String?,
    dateFormatPatterns: DatePatterns?,
    dateValidator: kotlin.jvm.functions.Function1<in Long, Boolean>?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.startRestartGroup(2057509312)
    var dirty: Int
    // Each parameter owns a three-bit slot of dirty and one bit of defaults. A set defaults bit
    // forces the slot to its top two bits (6 for stateData, 0x30 for modifier). Otherwise, a slot
    // the caller left at zero is filled from composer.changed: for modifier, 32 if it changed and
    // 16 if not.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(stateData)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
    }
    val supportingTextDefault = defaults and 4
    if (supportingTextDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(supportingText)) 256 else 128
    }
    val validationDefault = defaults and 8
    var validation = validationState
    if (validationDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changed(validationState)) 2048 else 1024
    }
    val enabledDefault = defaults and 0x10
    var isEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.changed(enabled)) 16384 else 8192
    }
    val labelDefault = defaults and 0x20
    var currentLabel = label
    if (labelDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composerImpl.changed(label)) 131072 else 65536
    }
    val patternsDefault = defaults and 0x40
    if (patternsDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composerImpl.changed(dateFormatPatterns)) 1048576 else 524288
    }
    val validatorDefault = defaults and 0x80
    if (validatorDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        // The validator is compared by instance with changedInstance rather than with changed.
        dirty = dirty or if (composerImpl.changedInstance(dateValidator)) 8388608 else 4194304
    }
    val resolvedModifier: androidx.compose.ui.Modifier?
    val resolvedSupportingText: String?
    val resolvedPatterns: DatePatterns?
    val resolvedValidator: kotlin.jvm.functions.Function1<in Long, Boolean>?
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedSupportingText = supportingText
        resolvedPatterns = dateFormatPatterns
        resolvedValidator = dateValidator
    } else {
        // Omitted arguments resolve to Modifier.Companion, null supporting text, null validation,
        // enabled true and a null label.
        resolvedModifier = if (modifierDefault != 0) androidx.compose.ui.Modifier.Companion else modifier
        var labelValue: String? = null
        resolvedSupportingText = if (supportingTextDefault != 0) null else supportingText
        if (validationDefault != 0) {
            validation = null
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        if (labelDefault == 0) {
            labelValue = currentLabel
        }
        // The default DatePatterns(0) is created once and remembered, so the same instance reaches
        // LocalePicker on every recomposition instead of a new one each time.
        if (patternsDefault != 0) {
            composerImpl.startReplaceGroup(1604113605)
            var cachedPatterns = composerImpl.rememberedValue()
            if (cachedPatterns === androidx.compose.runtime.Composer.Companion.empty) {
                cachedPatterns = DatePatterns(0)
                composerImpl.updateRememberedValue(cachedPatterns)
            }
            resolvedPatterns = cachedPatterns as DatePatterns
            composerImpl.endReplaceGroup()
        } else {
            resolvedPatterns = dateFormatPatterns
        }
        resolvedValidator = if (validatorDefault != 0) ValidatorLambdas(2) else dateValidator
        val shiftedRight = dirty shr 9
        val shiftedLeft = dirty shl 9
        // Moves dirty's slots into LocalePicker's parameter order. Modifier's slot 0x30 shifted
        // right by 3 gives 6 in the first slot, label's slot moves from 0x70000 to 0x70, and a
        // fixed 0x200 fills the third slot for stateData.holder.
        val childChanged = (dirty shr 3 and 0xe) or 0x200 or (dirty shr 12 and 0x70) or
            (shiftedRight and 0x1c00) or (shiftedRight and 0xe000) or (shiftedLeft and 0x70000) or
            (shiftedLeft and 0x380000) or (shiftedLeft and 0x1c00000)
        LocalePicker(
            resolvedModifier,
            labelValue,
            stateData.holder,
            resolvedPatterns,
            resolvedValidator,
            resolvedSupportingText,
            validation,
            isEnabled,
            composerImpl,
            childChanged,
        )
        // Keeps the resolved label for the restart lambda, while changed and defaults are handed
        // to it exactly as received.
        currentLabel = labelValue
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = LocaleFieldRestart(
            stateData, resolvedModifier, resolvedSupportingText, validation, isEnabled, currentLabel,
            resolvedPatterns, resolvedValidator, changed, defaults,
        )
    }
}

fun LocaleMenu(
    modifier: androidx.compose.ui.Modifier?,
    label: String?,
    stateHolder: UiStateHolder,
    calendarDate: CalendarDate?,
    onDateChange: kotlin.jvm.functions.Function1<in CalendarDate, kotlin.Unit>,
    dateInputFormat: DateInputFormat,
    inputConfig: DateInputConfig,
    onValidation: kotlin.jvm.functions.Function1<in DateValidationResult, kotlin.Unit>,
    locale: Locale,
    supportingText: String?,
    validationState: ValidationState?,
    enabled: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer.startRestartGroup(841915474)
    composerImpl.startReplaceGroup(-1840906656)
    // Mutable state to track field validation
    var cachedResult = composerImpl.rememberedValue()
    if (cachedResult === androidx.compose.runtime.Composer.Companion.empty) {
        // Starts as DateValidationResult.Valid with structural equality and lives across
        // recompositions; ScreenLambda receives this same state object.
        cachedResult = A.N_2.y(DateValidationResult.Valid, structuralEqualityPolicy())
        composerImpl.updateRememberedValue(cachedResult)
    }
    val validationResult = cachedResult as MutableState
    composerImpl.endReplaceGroup()
    // The text field value comes from J0_2.m with no extra inputs and a FieldValueFactory built
    // from the date, holder, format and locale; ScreenLambda also receives this state.
    val fieldValue = J0_2.m(
        arrayOf<Any?>(),
        androidx.compose.ui.text.input.TextFieldValue.d,
        FieldValueFactory(calendarDate, stateHolder, dateInputFormat, locale, 0),
        composerImpl,
        72,
    )
    val value = fieldValue.value as androidx.compose.ui.text.input.TextFieldValue
    // The custom format wraps DateFormatTransformation for the current dateInputFormat.
    val inputType = InputType.Text(
        G.a0_2(3, 7),
        null,
        null,
        InputType.Text.Format.Custom(DateFormatTransformation(dateInputFormat)),
        6,
    )
    // The last flags merge slots from both incoming words. For example, changed's first slot moves
    // up by 6 into 0x380, and changed1's low bits move up by 18 into 0x380000.
    AppTextFields.textField(
        value,
        ScreenLambda(
            dateInputFormat,
            onDateChange,
            onValidation,
            stateHolder,
            inputConfig,
            locale,
            fieldValue,
            validationResult,
        ),
        modifier,
        supportingText,
        false,
        label,
        validationState,
        inputType,
        enabled,
        false,
        null,
        false,
        null,
        null,
        composerImpl,
        (changed shl 6 and 0x380) or (changed shr 18 and 0x1c00) or (changed shl 12 and 0x70000) or
            (0x380000 and (changed1 shl 18)) or (changed1 shl 21 and 0xe000000),
        0,
        15888,
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // scope.d keeps every argument and both flag words for a later restart.
        scope.d = LocaleMenuRestart(
            modifier, label, stateHolder, calendarDate, onDateChange, dateInputFormat, inputConfig, onValidation,
            locale, supportingText, validationState, enabled, changed, changed1,
        )
    }
}
