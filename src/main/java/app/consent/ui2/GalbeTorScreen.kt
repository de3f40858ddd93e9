/*
 * Draws the preferences page as Compose UI. GalbeTorScreen reads one GalbeTorUiState and lays out
 * the notification, water intake, unit and privacy sections. It changes nothing itself: every
 * change is reported as a PreferenceState through galbeTorChangedListener. Rows open dialogs only
 * by setting a single dialogState value, and PreferencesDialog maps that value to the matching
 * selector, time range editor or permission prompt, each of which clears the value to close.
 * Notification switches show as on only while the runtime permissions they need are granted, and
 * permission requests from the prompt are queued and launched from an effect after the dialog has
 * closed.
 */
package app.consent.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.IconPlacement
import app.ui.button.TextButton
import app.lordarex.ConsentTypeInfo
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import app.dialog.showDismissableDialog
import app.dialog.showSelectionDialog
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import co.torravel.mivemex.R
import kotlin.math.roundToInt
import app.theme.AppTheme
import app.actionmenu.PageWithTitle
import app.consent.model.GalbeTorUiState
import app.consent.model.GalbeTorUiState.PreferenceState
import util.SwitchGroup

/**
 * Challenge notification row in its own group. It only renders: enabled and checked come from the
 * caller, and a toggle is passed to onChanged without any local state, so the switch moves only
 * when the caller's state changes.
 */
@Composable
fun SwitchItem(
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    onChanged: (Boolean) -> Unit
) {
    SwitchGroup(title = stringResource(R.string.challenge_notifications), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.challenge_notifications),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(R.string.challenge_notifications_summary_enabled) else stringResource(R.string.challenge_notifications_summary_disabled)
        )
    }
}

/**
 * Dialog offering three container sizes, fixed here as 200, 330 and 500 millilitres. Each size is
 * converted into the given unit and rounded to a whole number for its subtitle. Picking one calls
 * onSelected with its LiquidContainerType but does not close the dialog; the caller decides that.
 * Only the option whose type equals selectedType gets a visible underline.
 */
@Composable
fun LiquidContainerSelector(
    unit: UnitOfMeasurement,
    onDismiss: () -> Unit,
    onSelected: (LiquidContainerType) -> Unit,
    selectedType: LiquidContainerType
) {
    // Converts from MILLILITER into unit, then rounds. With MILLILITER the glass subtitle reads
    // "(200" plus the unit symbol and a closing bracket. In litres a size such as 0.2 would round
    // to 0, which is why the caller passes MILLILITER in place of LITER.
    val glassValue = UnitOfMeasurement.MILLILITER.convertTo(200.0f, unit).roundToInt()
    val mediumValue = UnitOfMeasurement.MILLILITER.convertTo(330.0f, unit).roundToInt()
    val bottleValue = UnitOfMeasurement.MILLILITER.convertTo(500.0f, unit).roundToInt()
    
    // showDialog is fixed at true, so the dialog is visible for as long as this composable is in
    // the composition; the caller removes it by no longer calling it.
    showDismissableDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.preference_water_container_type_title),
        showDialog = true
    ) {
        // The three options share the row evenly through weight(1f) and are centred with spacingS
        // between them. Alignment.Top keeps their icons level even when the option columns differ
        // in height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.spacingL, vertical = AppTheme.dimensions.spacingS),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Glass
            LiquidContainerOption(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_figma_water_glass,
                title = stringResource(R.string.enum_liquid_container_type_one_glass),
                subtitle = "(${glassValue}${unit.symbol()})",
                selected = selectedType == LiquidContainerType.GLASS,
                onClick = { onSelected(LiquidContainerType.GLASS) }
            )
            
            // Medium Bottle
            LiquidContainerOption(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_figma_water_bottle_small,
                title = stringResource(R.string.enum_liquid_container_type_one_bottle),
                subtitle = "(${mediumValue}${unit.symbol()})",
                selected = selectedType == LiquidContainerType.MEDIUM_BOTTLE,
                onClick = { onSelected(LiquidContainerType.MEDIUM_BOTTLE) }
            )
            
            // Bottle
            LiquidContainerOption(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_figma_water_bottle_big,
                title = stringResource(R.string.enum_liquid_container_type_one_bottle),
                subtitle = "(${bottleValue}${unit.symbol()})",
                selected = selectedType == LiquidContainerType.LARGE_BOTTLE,
                onClick = { onSelected(LiquidContainerType.LARGE_BOTTLE) }
            )
        }
    }
}

/**
 * Switch for the general notifications preference
 */
@Composable
fun NotificationsSwitch(
    modifier: Modifier,
    checked: Boolean,
    onChanged: (Boolean) -> Unit
) {
    // Unlike the other notification switches, this one takes no enabled flag, so
    // PreferenceSwitch's default of true leaves it always usable. Its stored value is what enables
    // the other notification rows on the screen.
    SwitchGroup(title = stringResource(R.string.preference_notifications_enabled_title), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_notifications_enabled_title),
            checked = checked,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(R.string.preference_notifications_enabled_summary_on) else stringResource(R.string.preference_notifications_enabled_summary_off)
        )
    }
}

/**
 * Option for liquid container selection showing icon, name, and capacity
 */
@Composable
fun LiquidContainerOption(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // clickable with indication = null draws no press ripple, so the underline is the only sign of
    // selection. The underline is always drawn but is fully transparent when not selected, so
    // every option keeps the same height and the row does not shift when the selection changes.
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so the icon is treated as decorative and the title text
        // carries the meaning for accessibility.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        
        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimensions.spacingS),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.book.body
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = AppTheme.dimensions.spacingXs),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.regular.body
        )
        
        // Selection indicator
        HorizontalDivider(
            modifier = Modifier.padding(top = AppTheme.dimensions.spacingS),
            thickness = 1.dp,
            color = AppTheme.colors.textPrimary.copy(alpha = if (selected) 1.0f else 0.0f)
        )
    }
}

/**
 * The meal plan reminders: their switch, and the time before each meal that they come at
 */
@Composable
fun MealPlanNotificationsItem(
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    summary: String,
    onChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The switch is disabled while the global notifications preference is off. The time row below
    // also needs the switch itself to be on: with enabled true and checked false, it shows its
    // summary but ignores clicks.
    SwitchGroup(title = stringResource(R.string.preference_category_meal_notifications), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_meal_notification_enabled_title),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(R.string.preference_meal_notification_enabled_summary_on) else stringResource(R.string.preference_meal_notification_enabled_summary_off)
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            title = stringResource(R.string.preference_meal_notification_time_title),
            summary = summary,
            enabled = enabled && checked,
            onClick = onClick
        )
    }
}

/**
 * Generic reminder switch
 */
@Composable
fun ReminderSwitch(
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    onChanged: (Boolean) -> Unit
) {
    // Message notification row. Like the meal plan row, it is disabled while global notifications
    // are off, but it has no secondary action.
    SwitchGroup(title = stringResource(R.string.preference_category_message_notifications), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_message_notification_enabled_title),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(R.string.preference_message_notification_enabled_summary_on) else stringResource(R.string.preference_message_notification_enabled_summary_off)
        )
    }
}

/**
 * Patient Preferences Screen - main settings screen for patient
 */
@Composable
fun GalbeTorScreen(
    galbeTorUiState: GalbeTorUiState,
    onNavigateUp: () -> Unit,
    galbeTorChangedListener: (PreferenceState) -> Unit,
    modifier: Modifier = Modifier,
    onError: (Throwable) -> Unit,
    onManagePrivacyPolicyPreferenceClick: () -> Unit
) {
    // Which dialog is open, or null for none. rememberSaveable keeps the choice across activity
    // recreation. Every row callback below only writes this value, and the dialog itself is drawn
    // after the page content.
    val dialogState = rememberSaveable { mutableStateOf<GalbeTorDialog?>(null) }
    // Two permission states are tracked. Exact alarm scheduling is checked by the meal plan and
    // water intake rows; posting notifications is checked by every notification row.
    val scheduleExactAlarmPermissionState = rememberPermissionState(AppPermission.ScheduleExactAlarm)
    val notificationsPermissionState = rememberPermissionState(AppPermission.PostNotifications) { onError(it) }
    // Queue of permission states added by the permission dialog. It is drained by the effect below
    // rather than from the dialog's click handler, so the requests are launched after dialogState
    // has been set to null.
    val pendingPermissionRequests = remember { mutableStateListOf<PermissionState>() }
    // Paired with a timestamp so that a repeated request restarts the effect below
    val pendingPermissionRequest = remember {
        // lastOrNull is null when the queue is empty, which is the state the effect returns the
        // queue to once it has taken the requests.
        derivedStateOf { pendingPermissionRequests.lastOrNull()?.let { LocalDateTime.now() to it } }
    }

    // Keyed on the error object, so onError runs once for each new error value. Recomposing with
    // the same error does not report it again, and a null error reports nothing.
    LaunchedEffect(galbeTorUiState.error) {
        val error = galbeTorUiState.error
        if (error != null) {
            onError(error.value)
        }
    }

    // Runs whenever a new pair appears. The queue is copied before it is cleared, so the launches
    // use the entries that were taken, and clearing sets the derived key back to null so the next
    // request produces a new key. Example: the dialog queues the notifications and exact alarm
    // states; the key becomes (now, exact alarm state); both are launched in queue order; then the
    // key returns to null.
    LaunchedEffect(pendingPermissionRequest.value) {
        if (pendingPermissionRequest.value != null) {
            val requests = pendingPermissionRequests.toList()
            pendingPermissionRequests.clear()
            requests.forEach { it.launchPermissionRequest() }
        }
    }

    // The title bar with the back action is shown in every state, including while loading.
    Column(modifier) {
        PageWithTitle(title = stringResource(R.string.activity_preferences), onBack = onNavigateUp)
        // While starting is true, only a centred spinner appears below the title, so no preference
        // row or its callback exists yet.
        if (galbeTorUiState.starting) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppTheme.colors.textPrimary, strokeCap = StrokeCap.Round)
            }
        } else {
            // All sections scroll together in one column, spaced by spacingM, with extra bottom
            // padding after the last section.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = AppTheme.dimensions.spacingL, bottom = AppTheme.dimensions.spacing2xl),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
            ) {
                val notifications = galbeTorUiState.notifications
                // Shows as on only when the permission is granted and the stored preference is
                // enabled, so a revoked permission reads as off without changing the stored value.
                // Turning it on without the permission opens the notification permission dialog
                // and sends nothing. Turning it off, or on with the permission, sends
                // GlobalNotifications.
                NotificationsSwitch(
                    modifier = Modifier.fillMaxWidth(),
                    checked = notificationsPermissionState.status.isGranted && notifications.enabled,
                    onChanged = { enabled ->
                        if (enabled && !notificationsPermissionState.status.isGranted) {
                            dialogState.value = GalbeTorDialog.NOTIFICATIONS_PERMISSION
                        } else {
                            galbeTorChangedListener(PreferenceState.GlobalNotifications(enabled))
                        }
                    }
                )
                // Needs both permissions: the checked state and the turn-on test require
                // notifications and exact alarm scheduling, and a missing one opens the dialog
                // that asks for both. The row is enabled by the stored global preference, not by
                // the permissions, and a null time summary shows as an empty string.
                MealPlanNotificationsItem(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = notifications.enabled,
                    checked = notificationsPermissionState.status.isGranted &&
                        scheduleExactAlarmPermissionState.status.isGranted &&
                        galbeTorUiState.mealPlanNotifications.enabled,
                    summary = galbeTorUiState.mealPlanNotificationsTimeSummary ?: "",
                    onChanged = { enabled ->
                        if (enabled && (!notificationsPermissionState.status.isGranted ||
                                !scheduleExactAlarmPermissionState.status.isGranted)
                        ) {
                            dialogState.value = GalbeTorDialog.SCHEDULE_NOTIFICATIONS_PERMISSION
                        } else {
                            galbeTorChangedListener(PreferenceState.MealPlanNotifications(enabled))
                        }
                    },
                    onClick = { dialogState.value = GalbeTorDialog.SCHEDULE_OPTION }
                )
                // Shown only when showMessageNotifications is set. It needs only the notifications
                // permission, so a missing permission opens the single-permission dialog.
                if (galbeTorUiState.showMessageNotifications) {
                    ReminderSwitch(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = notifications.enabled,
                        checked = notificationsPermissionState.status.isGranted &&
                            galbeTorUiState.messageNotifications.enabled,
                        onChanged = { enabled ->
                            if (enabled && !notificationsPermissionState.status.isGranted) {
                                dialogState.value = GalbeTorDialog.NOTIFICATIONS_PERMISSION
                            } else {
                                galbeTorChangedListener(PreferenceState.MessagesNotifications(enabled))
                            }
                        }
                    )
                }
                // Water reminders are shown as NOTIFICATIONS_DISABLED whenever either permission
                // is missing, whatever status is stored. NotificationStatusSelector applies the
                // same rule to mark its selected item.
                val status = if (notificationsPermissionState.status.isGranted &&
                    scheduleExactAlarmPermissionState.status.isGranted
                ) {
                    galbeTorUiState.waterIntakeNotificationsStatus.waterIntakeNotificationsStatus
                } else {
                    WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
                }
                // Each of the three water rows opens its own dialog value, and null summaries show
                // as empty text.
                WaterIntakeNotificationsItem(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = notifications.enabled,
                    status = status,
                    rangeSummary = galbeTorUiState.waterIntakeNotificationsRangeSummary ?: "",
                    containerSummary = galbeTorUiState.liquidContainerTypeSummary ?: "",
                    onStatusClick = {
                        dialogState.value = GalbeTorDialog.WATER_INTAKE_NOTIFICATIONS_STATUS
                    },
                    onRangeClick = { dialogState.value = GalbeTorDialog.WATER_INTAKE_SCHEDULE },
                    onContainerClick = { dialogState.value = GalbeTorDialog.LIQUID_CONTAINER }
                )
                // While the notifications permission is missing or global notifications are off,
                // the challenge switch is disabled rather than redirected to a permission dialog.
                // Its checked state comes from the preference alone.
                if (galbeTorUiState.showChallengeNotifications) {
                    SwitchItem(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = notificationsPermissionState.status.isGranted && notifications.enabled,
                        checked = galbeTorUiState.challengeNotifications.enabled,
                        onChanged = { galbeTorChangedListener(PreferenceState.ChallengesNotifications(it)) }
                    )
                }
                // The unit section appears only when all five unit preferences are loaded. If any
                // one is null, the whole section is left out rather than shown in part.
                val energyUnit = galbeTorUiState.energyUnitOfMeasurement
                val distanceUnit = galbeTorUiState.distanceUnitOfMeasurement
                val volumeUnit = galbeTorUiState.volumeUnitOfMeasurement
                val weightUnit = galbeTorUiState.weightUnitOfMeasurement
                val lengthUnit = galbeTorUiState.lengthUnitOfMeasurement
                if (energyUnit != null && distanceUnit != null && volumeUnit != null &&
                    weightUnit != null && lengthUnit != null
                ) {
                    // The height row is backed by the length unit and opens HEIGHT_UNIT. Each
                    // other row opens the dialog value named after its own unit.
                    LiquidContainerSizes(
                        modifier = Modifier.fillMaxWidth(),
                        weightUnitOfMeasurement = weightUnit.unitOfMeasurement,
                        lengthUnitOfMeasurement = lengthUnit.unitOfMeasurement,
                        energyUnitOfMeasurement = energyUnit.unitOfMeasurement,
                        volumeUnitOfMeasurement = volumeUnit.unitOfMeasurement,
                        distanceUnitOfMeasurement = distanceUnit.unitOfMeasurement,
                        onWeightUnitClick = { dialogState.value = GalbeTorDialog.WEIGHT_UNIT },
                        onLengthUnitClick = { dialogState.value = GalbeTorDialog.HEIGHT_UNIT },
                        onEnergyUnitClick = { dialogState.value = GalbeTorDialog.ENERGY_UNIT },
                        onVolumeUnitClick = { dialogState.value = GalbeTorDialog.VOLUME_UNIT },
                        onDistanceUnitClick = { dialogState.value = GalbeTorDialog.DISTANCE_UNIT }
                    )
                }
                // The privacy row appears only when availablePatientConsents is true. Its click
                // goes straight to the caller and opens no dialog here.
                if (galbeTorUiState.availablePatientConsents) {
                    PrivacyPolicySection(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onManagePrivacyPolicyPreferenceClick
                    )
                }
            }
        }
    }

    // Drawn after the page column, outside the starting check, so a dialog is emitted whatever the
    // loading state. Each dialog closes by setting dialogState back to null.
    val dialog = dialogState.value
    if (dialog != null) {
        // onShowPermissionDialog replaces the open dialog in place with the two-permission prompt.
        // onRequestPermissions queues the states for the effect above and closes the dialog in the
        // same step.
        PreferencesDialog(
            dialog = dialog,
            onDismiss = { dialogState.value = null },
            galbeTorUiState = galbeTorUiState,
            galbeTorChangedListener = galbeTorChangedListener,
            notificationsPermissionState = notificationsPermissionState,
            scheduleExactAlarmPermissionState = scheduleExactAlarmPermissionState,
            onShowPermissionDialog = {
                dialogState.value = GalbeTorDialog.SCHEDULE_NOTIFICATIONS_PERMISSION
            },
            onRequestPermissions = { permissionStates ->
                pendingPermissionRequests.addAll(permissionStates)
                dialogState.value = null
            }
        )
    }
}

/**
 * Shows the dialog that belongs to the selected preference
 */
@Composable
fun PreferencesDialog(
    dialog: GalbeTorDialog,
    onDismiss: () -> Unit,
    galbeTorUiState: GalbeTorUiState,
    galbeTorChangedListener: (PreferenceState) -> Unit,
    notificationsPermissionState: PermissionState,
    scheduleExactAlarmPermissionState: PermissionState,
    onShowPermissionDialog: () -> Unit,
    onRequestPermissions: (List<PermissionState>) -> Unit
) {
    // Each dialog value maps to one composable. Selectors that commit a choice call the listener
    // before onDismiss, so the change is reported before dialogState becomes null.
    when (dialog) {
        GalbeTorDialog.SCHEDULE_OPTION -> {
            // The options are every ConsentTypeInfo constant in declaration order, and the
            // selected one equals the stored sollaLin value. A pick sends DefaultSollaLin and
            // closes the dialog.
            showSelectionDialog(
                onDismissRequest = onDismiss,
                title = stringResource(R.string.preference_meal_notification_time_title),
                showDialog = true,
                items = ConsentTypeInfo.values().toList(),
                isSelected = { it == galbeTorUiState.sollaLin.sollaLin },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.DefaultSollaLin(it))
                    onDismiss()
                },
                itemText = { ConsentResourceLabel(it) }
            )
        }
        // A status that turns reminders on while either permission is missing switches to the
        // permission prompt without sending anything. NOTIFICATIONS_DISABLED is always sent,
        // because the condition exempts it from the permission test.
        GalbeTorDialog.WATER_INTAKE_NOTIFICATIONS_STATUS -> {
            NotificationStatusSelector(
                onDismiss = onDismiss,
                onSelected = { status ->
                    if (status != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED &&
                        (!notificationsPermissionState.status.isGranted ||
                            !scheduleExactAlarmPermissionState.status.isGranted)
                    ) {
                        onShowPermissionDialog()
                    } else {
                        galbeTorChangedListener(PreferenceState.WaterIntakeNotifications(status))
                        onDismiss()
                    }
                },
                waterIntakeNotifications = galbeTorUiState.waterIntakeNotificationsStatus,
                notificationsPermissionState = notificationsPermissionState,
                scheduleExactAlarmPermissionState = scheduleExactAlarmPermissionState
            )
        }
        // If no range preference is loaded, nothing is drawn for this dialog value. Otherwise the
        // editor starts from the stored start, end and followMealPlan flag, and OK sends all three
        // together as one WaterIntakeNotificationsIntervalRange.
        GalbeTorDialog.WATER_INTAKE_SCHEDULE -> {
            val waterIntakeSchedule = galbeTorUiState.waterIntakeNotificationRangePreference
            if (waterIntakeSchedule != null) {
                QuietHoursSection(
                    startTime = waterIntakeSchedule.startTime,
                    endTime = waterIntakeSchedule.endTime,
                    isEnabled = waterIntakeSchedule.followMealPlan,
                    onConfirm = { start, end, enabled ->
                        galbeTorChangedListener(PreferenceState.WaterIntakeNotificationsIntervalRange(start, end, enabled))
                        onDismiss()
                    },
                    onDismiss = onDismiss
                )
            }
        }
        // LITER is replaced by MILLILITER only for the size subtitles. Other volume units pass
        // through unchanged, the stored unit is not touched, and nothing is drawn while the volume
        // unit is null.
        GalbeTorDialog.LIQUID_CONTAINER -> {
            val volumeUnit = galbeTorUiState.volumeUnitOfMeasurement
            if (volumeUnit != null) {
                var unit = volumeUnit.unitOfMeasurement
                if (unit == UnitOfMeasurement.LITER) {
                    unit = UnitOfMeasurement.MILLILITER
                }
                LiquidContainerSelector(
                    unit = unit,
                    onDismiss = onDismiss,
                    onSelected = {
                        galbeTorChangedListener(PreferenceState.DefaultLiquidContainerType(it))
                        onDismiss()
                    },
                    selectedType = galbeTorUiState.liquidContainerType.liquidContainerType
                )
            }
        }
        // Each unit dialog lists its own fixed options. The selected one is the stored unit, which
        // may be null and then matches no option.
        GalbeTorDialog.ENERGY_UNIT -> UnitDialog(
            title = stringResource(R.string.preference_measurement_unit_energy_title),
            options = listOf(MeasurementUnitOption.EnergyUnit.Kilocalorie, MeasurementUnitOption.EnergyUnit.Kilojoule),
            selected = galbeTorUiState.energyUnitOfMeasurement?.unitOfMeasurement,
            onDismiss = onDismiss,
            onSelected = { galbeTorChangedListener(PreferenceState.EnergyUnitOfMeasurement(it)) }
        )
        GalbeTorDialog.DISTANCE_UNIT -> UnitDialog(
            title = stringResource(R.string.preference_measurement_unit_distance_title),
            options = listOf(MeasurementUnitOption.DistanceUnit.Kilometer, MeasurementUnitOption.DistanceUnit.Mile),
            selected = galbeTorUiState.distanceUnitOfMeasurement?.unitOfMeasurement,
            onDismiss = onDismiss,
            onSelected = { galbeTorChangedListener(PreferenceState.DistanceUnitOfMeasurement(it)) }
        )
        GalbeTorDialog.VOLUME_UNIT -> UnitDialog(
            title = stringResource(R.string.preference_measurement_unit_volume_title),
            options = listOf(MeasurementUnitOption.VolumeUnit.Liter, MeasurementUnitOption.VolumeUnit.FluidOnce),
            selected = galbeTorUiState.volumeUnitOfMeasurement?.unitOfMeasurement,
            onDismiss = onDismiss,
            onSelected = { galbeTorChangedListener(PreferenceState.VolumeUnitOfMeasurement(it)) }
        )
        // Weight is the only unit here with three options.
        GalbeTorDialog.WEIGHT_UNIT -> UnitDialog(
            title = stringResource(R.string.preference_measurement_unit_weight_title),
            options = listOf(MeasurementUnitOption.WeightUnit.Kilogram, MeasurementUnitOption.WeightUnit.Pound, MeasurementUnitOption.WeightUnit.Stone),
            selected = galbeTorUiState.weightUnitOfMeasurement?.unitOfMeasurement,
            onDismiss = onDismiss,
            onSelected = { galbeTorChangedListener(PreferenceState.WeightUnitOfMeasurement(it)) }
        )
        GalbeTorDialog.HEIGHT_UNIT -> UnitDialog(
            title = stringResource(R.string.preference_measurement_unit_height_title),
            options = listOf(MeasurementUnitOption.LengthUnit.Centimeter, MeasurementUnitOption.LengthUnit.FootAndInch),
            selected = galbeTorUiState.lengthUnitOfMeasurement?.unitOfMeasurement,
            onDismiss = onDismiss,
            onSelected = { galbeTorChangedListener(PreferenceState.LengthUnitOfMeasurement(it)) }
        )
        // Both permission values share one dialog. Only SCHEDULE_NOTIFICATIONS_PERMISSION adds the
        // exact alarm permission to the check and to the request.
        GalbeTorDialog.NOTIFICATIONS_PERMISSION,
        GalbeTorDialog.SCHEDULE_NOTIFICATIONS_PERMISSION -> {
            PermissionDialog(
                notificationsPermissionState = notificationsPermissionState,
                scheduleExactAlarmPermissionState = scheduleExactAlarmPermissionState,
                requiresScheduleExactAlarm = dialog == GalbeTorDialog.SCHEDULE_NOTIFICATIONS_PERMISSION,
                onRequestPermissions = onRequestPermissions,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * One unit of measurement to choose among its options; a choice closes the dialog.
 */
@Composable
private fun UnitDialog(
    title: String,
    options: List<MeasurementUnitOption>,
    selected: UnitOfMeasurement?,
    onDismiss: () -> Unit,
    onSelected: (UnitOfMeasurement) -> Unit
) {
    // onSelected reports the option's unit before onDismiss closes the dialog, and each item's
    // label comes from the option itself through labelText.
    showSelectionDialog(
        onDismissRequest = onDismiss,
        title = title,
        showDialog = true,
        items = options,
        isSelected = { it.unit == selected },
        onItemSelected = {
            onSelected(it.unit)
            onDismiss()
        },
        itemText = { it.labelText() }
    )
}

/**
 * Privacy policy section
 */
@Composable
fun PrivacyPolicySection(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The privacy group has a single action row and no switch.
    SwitchGroup(title = stringResource(R.string.preference_patient_privacy_and_consents_category_title), modifier = modifier) {
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_patient_consents_title),
            summary = stringResource(R.string.preference_patient_consents_summary),
            onClick = onClick
        )
    }
}

/**
 * Permission dialog component
 */
@Composable
fun PermissionDialog(
    notificationsPermissionState: PermissionState,
    scheduleExactAlarmPermissionState: PermissionState,
    requiresScheduleExactAlarm: Boolean,
    onRequestPermissions: (List<PermissionState>) -> Unit,
    onDismiss: () -> Unit
) {
    // && binds tighter than ||, so the dialog shows when notifications are not granted, or when
    // exact alarms are required and not granted. Example: with notifications granted, exact alarm
    // missing and requiresScheduleExactAlarm false, the condition is false and nothing is drawn.
    if (!notificationsPermissionState.status.isGranted ||
        requiresScheduleExactAlarm && !scheduleExactAlarmPermissionState.status.isGranted
    ) {
        showDismissableDialog(
            onDismissRequest = onDismiss,
            title = stringResource(R.string.dialog_post_exact_alarm_permission_title),
            showDialog = true,
            header = {
                TextButton(
                    text = stringResource(R.string.view_word_next),
                    iconPlacement = IconPlacement.NONE,
                    onClick = {
                        onRequestPermissions(
                            if (requiresScheduleExactAlarm) {
                                // When exact alarms are required, Next asks for both permissions,
                                // notifications first. The button does not close the dialog
                                // itself; the screen's onRequestPermissions does that.
                                listOf(notificationsPermissionState, scheduleExactAlarmPermissionState)
                            } else {
                                listOf(notificationsPermissionState)
                            }
                        )
                    }
                )
            },
            content = {
                Text(
                    text = stringResource(R.string.preference_permissions_rationale),
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingL),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body
                )
            }
        )
    }
}

/**
 * Section with the unit of measurement preferences
 */
@Composable
fun LiquidContainerSizes(
    modifier: Modifier,
    weightUnitOfMeasurement: UnitOfMeasurement,
    lengthUnitOfMeasurement: UnitOfMeasurement,
    energyUnitOfMeasurement: UnitOfMeasurement,
    volumeUnitOfMeasurement: UnitOfMeasurement,
    distanceUnitOfMeasurement: UnitOfMeasurement,
    onWeightUnitClick: () -> Unit,
    onLengthUnitClick: () -> Unit,
    onEnergyUnitClick: () -> Unit,
    onVolumeUnitClick: () -> Unit,
    onDistanceUnitClick: () -> Unit
) {
    // Unit labels are chosen by the declaration position of each UnitOfMeasurement constant
    val smallLabel = when (weightUnitOfMeasurement.ordinal) {
        // Reordering or inserting constants in UnitOfMeasurement shifts these ordinals. Any
        // unmatched ordinal yields an empty label, which is still formatted into the row's
        // summary.
        5 -> stringResource(R.string.preference_measurement_unit_weight_option_0)
        12 -> stringResource(R.string.preference_measurement_unit_weight_option_1)
        15 -> stringResource(R.string.preference_measurement_unit_weight_option_2)
        else -> ""
    }
    val mediumLabel = when (lengthUnitOfMeasurement.ordinal) {
        4 -> stringResource(R.string.preference_measurement_unit_height_option_0)
        14 -> stringResource(R.string.preference_measurement_unit_height_option_1)
        else -> ""
    }
    val largeLabel = when (energyUnitOfMeasurement.ordinal) {
        9 -> stringResource(R.string.preference_measurement_unit_energy_option_0)
        10 -> stringResource(R.string.preference_measurement_unit_energy_option_1)
        else -> ""
    }
    val extraLargeLabel = when (volumeUnitOfMeasurement.ordinal) {
        11 -> stringResource(R.string.preference_measurement_unit_volume_option_0)
        17 -> stringResource(R.string.preference_measurement_unit_volume_option_1)
        else -> ""
    }
    val hugeLabel = when (distanceUnitOfMeasurement.ordinal) {
        21 -> stringResource(R.string.preference_measurement_unit_distance_option_0)
        22 -> stringResource(R.string.preference_measurement_unit_distance_option_1)
        else -> ""
    }
    // The rows appear in the order height, weight, volume, energy, distance. Each summary formats
    // its label into its own string resource.
    SwitchGroup(title = stringResource(R.string.preference_category_measurement_unit), modifier = modifier) {
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_measurement_unit_height_title),
            summary = stringResource(R.string.preference_measurement_unit_height_summary, mediumLabel),
            onClick = onLengthUnitClick
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_measurement_unit_weight_title),
            summary = stringResource(R.string.preference_measurement_unit_weight_summary, smallLabel),
            onClick = onWeightUnitClick
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_measurement_unit_volume_title),
            summary = stringResource(R.string.preference_measurement_unit_volume_summary, extraLargeLabel),
            onClick = onVolumeUnitClick
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_measurement_unit_energy_title),
            summary = stringResource(R.string.preference_measurement_unit_energy_summary, largeLabel),
            onClick = onEnergyUnitClick
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_measurement_unit_distance_title),
            summary = stringResource(R.string.preference_measurement_unit_distance_summary, hugeLabel),
            onClick = onDistanceUnitClick
        )
    }
}

/**
 * Dialog with start and end time pickers and a switch
 */
@Composable
fun QuietHoursSection(
    startTime: LocalTime,
    endTime: LocalTime,
    isEnabled: Boolean,
    onConfirm: (LocalTime, LocalTime, Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // Each state is keyed on its incoming value, so edits stay local until OK and a new value from
    // the caller resets that field. Dismissing discards the edits.
    var start by remember(startTime) { mutableStateOf(startTime) }
    var end by remember(endTime) { mutableStateOf(endTime) }
    var enabled by remember(isEnabled) { mutableStateOf(isEnabled) }
    
    // The OK button in the header hands over the current start, end and flag. Closing the dialog
    // is left to the caller's onConfirm.
    showDismissableDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.preference_water_intake_notification_time_range_title),
        showDialog = true,
        header = {
            TextButton(
                text = stringResource(R.string.view_word_ok),
                iconPlacement = IconPlacement.NONE,
                onClick = { onConfirm(start, end, enabled) }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimensions.spacingL, top = AppTheme.dimensions.spacingS, end = AppTheme.dimensions.spacingL),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
        ) {
            // Both time fields are disabled while the follow-meal-plan switch is on, yet their
            // current values are still passed to onConfirm.
            TimeInputField(
                value = start,
                onValueChange = { start = it },
                dismissText = stringResource(R.string.select_time),
                confirmText = stringResource(R.string.view_word_ok),
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.dialog_time_range_start_date),
                readOnly = false,
                enabled = !enabled
            )
            
            TimeInputField(
                value = end,
                onValueChange = { end = it },
                dismissText = stringResource(R.string.select_time),
                confirmText = stringResource(R.string.view_word_ok),
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.dialog_time_range_end_date),
                readOnly = false,
                enabled = !enabled
            )
            
            // Toggling this switch immediately enables or disables both time fields above.
            NotificationSwitch(
                text = stringResource(R.string.preference_checkbox_following_meal_plan_range),
                modifier = Modifier.fillMaxWidth(),
                checked = enabled,
                onChanged = { enabled = it }
            )
        }
    }
}

/**
 * Water Intake Notifications item with schedule selection
 */
@Composable
fun WaterIntakeNotificationsItem(
    modifier: Modifier,
    enabled: Boolean,
    status: WaterIntakeNotificationsStatus,
    rangeSummary: String,
    containerSummary: String,
    onStatusClick: () -> Unit,
    onRangeClick: () -> Unit,
    onContainerClick: () -> Unit
) {
    // The status and range rows are disabled while global notifications are off. The container row
    // takes no enabled flag and stays clickable.
    SwitchGroup(title = stringResource(R.string.notification_preference_water_intake_notification_status_title), modifier = modifier) {
        // The status's option label, with its first character lowercased so the label reads
        // mid-sentence inside the 2132018160 format. Locale.ROOT keeps the case change the same in
        // every device locale.
        val statusSummary = when (status) {
            // This when is an expression with no else branch, so a WaterIntakeNotificationsStatus
            // constant outside these three would stop it compiling.
            WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED -> stringResource(R.string.notification_preference_water_intake_notification_enable_option_0)
            WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY -> stringResource(R.string.notification_preference_water_intake_notification_enable_option_1)
            WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED -> stringResource(R.string.notification_preference_water_intake_notification_enable_option_2)
        }.replaceFirstChar { it.lowercase(Locale.ROOT) }
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.notification_preference_water_intake_notification_status_title),
            summary = stringResource(R.string.notification_preference_water_intake_notification_status_summary, statusSummary),
            enabled = enabled,
            onClick = onStatusClick
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_water_intake_notification_time_range_title),
            summary = rangeSummary,
            enabled = enabled,
            onClick = onRangeClick
        )
        util.Spacer(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.preference_water_container_type_title),
            summary = containerSummary,
            onClick = onContainerClick
        )
    }
}

/**
 * Notification status selector dialog
 */
@Composable
fun NotificationStatusSelector(
    onDismiss: () -> Unit,
    onSelected: (WaterIntakeNotificationsStatus) -> Unit,
    waterIntakeNotifications: PreferenceState.WaterIntakeNotifications,
    notificationsPermissionState: PermissionState,
    scheduleExactAlarmPermissionState: PermissionState
) {
    // Same three option strings as the water status summary, but without the first-letter
    // lowercasing applied in WaterIntakeNotificationsItem.
    val labels = mapOf(
        WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED to stringResource(R.string.notification_preference_water_intake_notification_enable_option_0),
        WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY to stringResource(R.string.notification_preference_water_intake_notification_enable_option_1),
        WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED to stringResource(R.string.notification_preference_water_intake_notification_enable_option_2)
    )
    // Picking an item only calls onSelected. Closing the dialog, or switching to the permission
    // prompt, is up to the caller.
    showSelectionDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.notification_preference_water_intake_notification_status_title),
        showDialog = true,
        items = WaterIntakeNotificationsStatus.values().toList(),
        isSelected = { status ->
            status == if (notificationsPermissionState.status.isGranted &&
                scheduleExactAlarmPermissionState.status.isGranted
            ) {
                waterIntakeNotifications.waterIntakeNotificationsStatus
            } else {
                WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
            }
        },
        onItemSelected = onSelected,
        itemText = { labels[it]!! }
    )
}

/**
 * A preference's switch row: its title, and below it what the current choice means
 */
@Composable
fun PreferenceSwitch(
    modifier: Modifier,
    title: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    description: String
) {
    // The vertical padding wraps the whole row. The text column takes all the width left over
    // through weight(1f), which keeps the switch at the end.
    Row(modifier = modifier.padding(vertical = AppTheme.dimensions.spacingXs), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.book.body)
            Text(text = description, color = AppTheme.colors.secondaryText, style = AppTheme.typography.regular.body)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * A preference that opens its choice when clicked: its title and the current value
 */
@Composable
fun PreferenceAction(
    modifier: Modifier = Modifier,
    title: String,
    summary: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area responds to taps too. With enabled false
    // the row ignores clicks, but its text is drawn the same.
    Column(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = AppTheme.dimensions.spacingXs)
    ) {
        Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.book.body)
        Text(text = summary, color = AppTheme.colors.secondaryText, style = AppTheme.typography.regular.body)
    }
}

/**
 * A labelled switch, such as the water reminders' "follow the meal plan"
 */
@Composable
fun NotificationSwitch(
    text: String,
    modifier: Modifier,
    checked: Boolean,
    onChanged: (Boolean) -> Unit
) {
    // Unlike PreferenceSwitch, this row has no description and no enabled flag.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.book.body)
        Switch(checked = checked, onCheckedChange = onChanged)
    }
}

/**
 * A time of day typed as hours and minutes (HH:mm); a text that is no time is kept in the field
 * and not handed on.
 */
@Composable
fun TimeInputField(
    value: LocalTime,
    onValueChange: (LocalTime) -> Unit,
    dismissText: String,
    confirmText: String,
    modifier: Modifier,
    label: String,
    readOnly: Boolean,
    enabled: Boolean
) {
    // The formatter is created once per field. The text state is keyed on value, so each accepted
    // time the caller stores comes back as a new value and the text is rewritten in HH:mm.
    // Example: typing 07:3 fails to parse and stays as typed; typing 07:30 parses, is passed on,
    // and the field then shows 07:30.
    val format = remember { DateTimeFormatter.ofPattern("HH:mm") }
    var text by remember(value) { mutableStateOf(format.format(value)) }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            try {
                onValueChange(LocalTime.parse(it, format))
            } catch (_: DateTimeParseException) {
                // Not a whole time yet: the last valid time stays.
            }
        },
        modifier = modifier,
        label = { Text(label) },
        readOnly = readOnly,
        enabled = enabled,
        singleLine = true
    )
}
