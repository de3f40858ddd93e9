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
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.IconPlacement
import app.ui.button.Button
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import common.rememberPermissionState
import dialogs.DialogDismissable
import app.dialog.ListSelectionDialog
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Locale
import kotlin.math.roundToInt
import permissions.AppPermission
import permissions.PermissionState
import permissions.isGranted
import pickers.TimeInputField
import schedule.ScheduleOption
import settings.PreferenceAction
import settings.PreferenceDivider
import settings.PreferenceSection
import settings.PreferenceSwitch
import switches.NotificationSwitch
import systembars.ApplySystemBarsAppearance
import systemui.BarsStyle
import app.theme.AppTheme
import app.actionmenu.PageWithTitle
import app.consent.model.GalbeTorUiState
import app.consent.model.GalbeTorUiState.PreferenceState

@Composable
fun SwitchItem(
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    onChanged: (Boolean) -> Unit
) {
    PreferenceSection(title = stringResource(2132017429), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132017429),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(2132017431) else stringResource(2132017430)
        )
    }
}

@Composable
fun LiquidContainerSelector(
    unit: UnitOfMeasurement,
    onDismiss: () -> Unit,
    onSelected: (LiquidContainerType) -> Unit,
    selectedType: LiquidContainerType
) {
    // The three capacities are fixed in millilitres and converted to the display unit, then
    // rounded to whole numbers. A conversion giving 11.6 shows as 12.
    val glassValue = UnitOfMeasurement.MILLILITER.convertTo(200.0f, unit).roundToInt()
    val mediumValue = UnitOfMeasurement.MILLILITER.convertTo(330.0f, unit).roundToInt()
    val bottleValue = UnitOfMeasurement.MILLILITER.convertTo(500.0f, unit).roundToInt()
    
    DialogDismissable(
        onDismiss = onDismiss,
        title = stringResource(2132018421),
        dismissable = true
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.large, vertical = AppTheme.dimensions.small),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Glass
            LiquidContainerOption(
                modifier = Modifier.weight(1f),
                iconRes = 2131231022,
                title = stringResource(2132017640),
                subtitle = "(${glassValue}${unit.symbol()})",
                selected = selectedType == LiquidContainerType.GLASS,
                onClick = { onSelected(LiquidContainerType.GLASS) }
            )
            
            // Medium Bottle
            LiquidContainerOption(
                modifier = Modifier.weight(1f),
                iconRes = 2131231019,
                title = stringResource(2132017639),
                subtitle = "(${mediumValue}${unit.symbol()})",
                selected = selectedType == LiquidContainerType.MEDIUM_BOTTLE,
                onClick = { onSelected(LiquidContainerType.MEDIUM_BOTTLE) }
            )
            
            // Bottle
            LiquidContainerOption(
                modifier = Modifier.weight(1f),
                iconRes = 2131231018,
                title = stringResource(2132017639),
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
    PreferenceSection(title = stringResource(2132018400), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018400),
            checked = checked,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(2132018399) else stringResource(2132018398)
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
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        
        Text(
            text = title,
            modifier = Modifier.padding(top = AppTheme.dimensions.small),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body.textR
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = AppTheme.dimensions.extraSmall),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body.textS
        )
        
        // Selection indicator
        HorizontalDivider(
            modifier = Modifier.padding(top = AppTheme.dimensions.small),
            thickness = 1.dp,
            color = AppTheme.colors.accent.copy(alpha = if (selected) 1.0f else 0.0f)
        )
    }
}

/**
 * Switch with associated action
 */
@Composable
fun SwitchWithAction(
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    summary: String,
    onChanged: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    PreferenceSection(title = stringResource(2132018354), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018366),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(2132018365) else stringResource(2132018364)
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        // The action stays disabled unless the section is enabled and the switch is on.
        PreferenceAction(
            title = stringResource(2132018373),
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
    PreferenceSection(title = stringResource(2132018356), modifier = modifier) {
        PreferenceSwitch(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018397),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChanged,
            description = if (checked) stringResource(2132018396) else stringResource(2132018395)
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
    // Saveable, so an open dialog survives configuration changes; null means no dialog is shown.
    val dialogState = rememberSaveable { mutableStateOf<GalbeTorDialog?>(null) }
    val scheduleExactAlarmPermissionState = rememberPermissionState(AppPermission.ScheduleExactAlarm)
    val notificationsPermissionState = rememberPermissionState(AppPermission.PostNotifications) { onError(it) }
    val pendingPermissionRequests = remember { mutableStateListOf<PermissionState>() }
    // Paired with a timestamp so that a repeated request restarts the effect below
    val pendingPermissionRequest = remember {
        // Recomputed only when the snapshot list changes. Because requests are appended, the last
        // element is the newest one, and the fresh timestamp makes each addition a new key.
        derivedStateOf { pendingPermissionRequests.lastOrNull()?.let { LocalDateTime.now() to it } }
    }

    ApplySystemBarsAppearance(BarsStyle.LIGHT)

    // Keyed on the error object, so onError runs once per new error value, not on every
    // recomposition. A null error reports nothing.
    LaunchedEffect(galbeTorUiState.error) {
        val error = galbeTorUiState.error
        if (error != null) {
            onError(error.content)
        }
    }

    // Restarts whenever a new request is queued. A null key, meaning nothing has been queued yet,
    // launches nothing.
    LaunchedEffect(pendingPermissionRequest.value) {
        pendingPermissionRequest.value?.second?.launchPermissionRequest()
    }

    Column(modifier) {
        PageWithTitle(title = stringResource(2132017243), onBack = onNavigateUp)
        // Only the title bar and spinner show while loading. The dialog block below is outside
        // this branch, so an open dialog still renders.
        if (galbeTorUiState.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppTheme.colors.primary, strokeCap = StrokeCap.Round)
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = AppTheme.dimensions.extraLarge, bottom = AppTheme.dimensions.extraExtraLarge),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium)
            ) {
                val notifications = galbeTorUiState.notifications
                // Shown as off whenever the notifications permission is missing, even if the
                // stored preference is on.
                NotificationsSwitch(
                    modifier = Modifier.fillMaxWidth(),
                    checked = notificationsPermissionState.status.isGranted && notifications.enabled,
                    onChanged = { enabled ->
                        if (enabled && !notificationsPermissionState.status.isGranted) {
                            dialogState.value = GalbeTorDialog.NOTIFICATIONS_PERMISSION
                        } else {
                            galbeTorChangedListener(PreferenceState.Notifications(enabled))
                        }
                    }
                )
                SwitchWithAction(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = notifications.enabled,
                    checked = notificationsPermissionState.status.isGranted &&
                        scheduleExactAlarmPermissionState.status.isGranted &&
                        galbeTorUiState.scheduledNotifications.enabled,
                    summary = galbeTorUiState.scheduleOptionSummary ?: "",
                    onChanged = { enabled ->
                        if (enabled && (!notificationsPermissionState.status.isGranted ||
                                !scheduleExactAlarmPermissionState.status.isGranted)
                        ) {
                            dialogState.value = GalbeTorDialog.SCHEDULE_NOTIFICATIONS_PERMISSION
                        } else {
                            galbeTorChangedListener(PreferenceState.ScheduledNotifications(enabled))
                        }
                    },
                    onClick = { dialogState.value = GalbeTorDialog.SCHEDULE_OPTION }
                )
                if (galbeTorUiState.showReminders) {
                    ReminderSwitch(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = notifications.enabled,
                        checked = notificationsPermissionState.status.isGranted &&
                            galbeTorUiState.reminders.enabled,
                        onChanged = { enabled ->
                            if (enabled && !notificationsPermissionState.status.isGranted) {
                                // Same rule as the general switch: turning on without the
                                // notifications permission shows the permission dialog instead of
                                // saving.
                                dialogState.value = GalbeTorDialog.NOTIFICATIONS_PERMISSION
                            } else {
                                galbeTorChangedListener(PreferenceState.Reminders(enabled))
                            }
                        }
                    )
                }
                // Display only. When either permission is missing, the row shows
                // NOTIFICATIONS_DISABLED, while the stored status in the UI state stays as it was.
                // NotificationStatusSelector applies the same rule to its selected item, so the
                // two must stay in sync.
                val status = if (notificationsPermissionState.status.isGranted &&
                    scheduleExactAlarmPermissionState.status.isGranted
                ) {
                    galbeTorUiState.waterIntakeNotifications.status
                } else {
                    WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
                }
                WaterIntakeNotificationsItem(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = notifications.enabled,
                    status = status,
                    rangeSummary = galbeTorUiState.waterIntakeScheduleSummary ?: "",
                    containerSummary = galbeTorUiState.liquidContainerSummary ?: "",
                    onStatusClick = {
                        dialogState.value = GalbeTorDialog.WATER_INTAKE_NOTIFICATIONS_STATUS
                    },
                    onRangeClick = { dialogState.value = GalbeTorDialog.WATER_INTAKE_SCHEDULE },
                    onContainerClick = { dialogState.value = GalbeTorDialog.LIQUID_CONTAINER }
                )
                if (galbeTorUiState.showOtherNotifications) {
                    // This switch has no permission check in onChanged. It relies on being
                    // disabled while the notifications permission is missing.
                    SwitchItem(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = notificationsPermissionState.status.isGranted && notifications.enabled,
                        checked = galbeTorUiState.otherNotifications.enabled,
                        onChanged = { galbeTorChangedListener(PreferenceState.OtherNotifications(it)) }
                    )
                }
                val energyUnit = galbeTorUiState.energyUnit
                val quantityUnit = galbeTorUiState.quantityUnit
                val volumeUnit = galbeTorUiState.volumeUnit
                val weightUnit = galbeTorUiState.weightUnit
                val heightUnit = galbeTorUiState.heightUnit
                // The whole units section is hidden if any one of the five units is still null.
                if (energyUnit != null && quantityUnit != null && volumeUnit != null &&
                    weightUnit != null && heightUnit != null
                ) {
                    LiquidContainerSizes(
                        modifier = Modifier.fillMaxWidth(),
                        small = weightUnit.unit,
                        medium = heightUnit.unit,
                        large = quantityUnit.unit,
                        extraLarge = volumeUnit.unit,
                        huge = energyUnit.unit,
                        onSmall = { dialogState.value = GalbeTorDialog.WEIGHT_UNIT },
                        onMedium = { dialogState.value = GalbeTorDialog.HEIGHT_UNIT },
                        onLarge = { dialogState.value = GalbeTorDialog.QUANTITY_UNIT },
                        onExtraLarge = { dialogState.value = GalbeTorDialog.VOLUME_UNIT },
                        onHuge = { dialogState.value = GalbeTorDialog.ENERGY_UNIT }
                    )
                }
                if (galbeTorUiState.showPrivacyPolicy) {
                    PrivacyPolicySection(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onManagePrivacyPolicyPreferenceClick
                    )
                }
            }
        }
    }

    // Only one dialog at a time: opening another one overwrites dialogState, and onDismiss clears
    // it.
    val dialog = dialogState.value
    if (dialog != null) {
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
    when (dialog) {
        GalbeTorDialog.SCHEDULE_OPTION -> {
            ListSelectionDialog(
                onDismiss = onDismiss,
                title = stringResource(2132018373),
                dismissable = true,
                items = ScheduleOption.values().toList(),
                isSelected = { it == galbeTorUiState.scheduleOption },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.SelectedScheduleOption(it))
                    onDismiss()
                },
                itemLabel = { stringResource(it.titleRes) }
            )
        }
        GalbeTorDialog.WATER_INTAKE_NOTIFICATIONS_STATUS -> {
            NotificationStatusSelector(
                onDismiss = onDismiss,
                onSelected = { status ->
                    if (status != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED &&
                        (!notificationsPermissionState.status.isGranted ||
                            !scheduleExactAlarmPermissionState.status.isGranted)
                    ) {
                        // Replaces the status selector with the permission dialog by overwriting
                        // dialogState, so the selector closes without a second onDismiss.
                        onShowPermissionDialog()
                    } else {
                        galbeTorChangedListener(PreferenceState.WaterIntakeNotifications(status))
                        onDismiss()
                    }
                },
                waterIntakeNotifications = galbeTorUiState.waterIntakeNotifications,
                notificationsPermissionState = notificationsPermissionState,
                scheduleExactAlarmPermissionState = scheduleExactAlarmPermissionState
            )
        }
        GalbeTorDialog.WATER_INTAKE_SCHEDULE -> {
            val waterIntakeSchedule = galbeTorUiState.waterIntakeSchedule
            // With no schedule loaded, nothing is drawn for this dialog.
            if (waterIntakeSchedule != null) {
                QuietHoursSection(
                    startTime = waterIntakeSchedule.startTime,
                    endTime = waterIntakeSchedule.endTime,
                    isEnabled = waterIntakeSchedule.isEnabled,
                    onConfirm = { start, end, enabled ->
                        galbeTorChangedListener(PreferenceState.WaterIntakeSchedule(start, end, enabled))
                        onDismiss()
                    },
                    onDismiss = onDismiss
                )
            }
        }
        GalbeTorDialog.LIQUID_CONTAINER -> {
            val volumeUnit = galbeTorUiState.volumeUnit
            // With no volume unit loaded, nothing is drawn for this dialog.
            if (volumeUnit != null) {
                var unit = volumeUnit.unit
                // Capacities are never shown in litres. A 200 mL glass is 0.2 L, which roundToInt
                // would print as 0, so litres fall back to millilitres.
                if (unit == UnitOfMeasurement.LITER) {
                    unit = UnitOfMeasurement.MILLILITER
                }
                LiquidContainerSelector(
                    unit = unit,
                    onDismiss = onDismiss,
                    onSelected = {
                        galbeTorChangedListener(PreferenceState.LiquidContainer(it))
                        onDismiss()
                    },
                    selectedType = galbeTorUiState.liquidContainer.type
                )
            }
        }
        GalbeTorDialog.ENERGY_UNIT -> {
            ListSelectionDialog(
                onDismiss = onDismiss,
                title = stringResource(2132018377),
                dismissable = true,
                items = listOf(UnitOptions.Energy.Kilocalories, UnitOptions.Energy.Kilojoules),
                isSelected = { it.unit == galbeTorUiState.energyUnit?.unit },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.EnergyUnit(it.unit))
                    onDismiss()
                },
                itemLabel = { stringResource(it.titleRes) }
            )
        }
        GalbeTorDialog.QUANTITY_UNIT -> {
            ListSelectionDialog(
                onDismiss = onDismiss,
                title = stringResource(2132018381),
                dismissable = true,
                items = listOf(UnitOptions.Quantity.Metric, UnitOptions.Quantity.Imperial),
                isSelected = { it.unit == galbeTorUiState.quantityUnit?.unit },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.QuantityUnit(it.unit))
                    onDismiss()
                },
                itemLabel = { stringResource(it.titleRes) }
            )
        }
        GalbeTorDialog.VOLUME_UNIT -> {
            ListSelectionDialog(
                onDismiss = onDismiss,
                title = stringResource(2132018389),
                dismissable = true,
                items = listOf(UnitOptions.Volume.Metric, UnitOptions.Volume.Imperial),
                isSelected = { it.unit == galbeTorUiState.volumeUnit?.unit },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.VolumeUnit(it.unit))
                    onDismiss()
                },
                itemLabel = { stringResource(it.titleRes) }
            )
        }
        GalbeTorDialog.WEIGHT_UNIT -> {
            ListSelectionDialog(
                onDismiss = onDismiss,
                title = stringResource(2132018394),
                dismissable = true,
                items = listOf(UnitOptions.Weight.Kilograms, UnitOptions.Weight.Pounds, UnitOptions.Weight.Stones),
                isSelected = { it.unit == galbeTorUiState.weightUnit?.unit },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.WeightUnit(it.unit))
                    onDismiss()
                },
                itemLabel = { stringResource(it.titleRes) }
            )
        }
        GalbeTorDialog.HEIGHT_UNIT -> {
            ListSelectionDialog(
                onDismiss = onDismiss,
                title = stringResource(2132018385),
                dismissable = true,
                items = listOf(UnitOptions.Height.Metric, UnitOptions.Height.Imperial),
                isSelected = { it.unit == galbeTorUiState.heightUnit?.unit },
                onItemSelected = {
                    galbeTorChangedListener(PreferenceState.HeightUnit(it.unit))
                    onDismiss()
                },
                itemLabel = { stringResource(it.titleRes) }
            )
        }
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
 * Privacy policy section
 */
@Composable
fun PrivacyPolicySection(
    modifier: Modifier,
    onClick: () -> Unit
) {
    PreferenceSection(title = stringResource(2132018405), modifier = modifier) {
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018404),
            summary = stringResource(2132018403),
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
    // && binds tighter than ||. The dialog shows if notifications are missing, or if exact alarms
    // are required and missing. When every required permission is already granted, nothing is
    // drawn.
    if (!notificationsPermissionState.status.isGranted ||
        requiresScheduleExactAlarm && !scheduleExactAlarmPermissionState.status.isGranted
    ) {
        DialogDismissable(
            onDismiss = onDismiss,
            title = stringResource(2132017556),
            dismissable = true,
            buttons = {
                Button(
                    text = stringResource(2132018661),
                    iconPlacement = IconPlacement.NONE,
                    onClick = {
                        onRequestPermissions(
                            if (requiresScheduleExactAlarm) {
                                listOf(notificationsPermissionState, scheduleExactAlarmPermissionState)
                            } else {
                                listOf(notificationsPermissionState)
                            }
                        )
                    }
                )
            },
            content = { PermissionRationale() }
        )
    }
}

/**
 * Section with the unit of measurement preferences
 */
@Composable
fun LiquidContainerSizes(
    modifier: Modifier,
    small: UnitOfMeasurement,
    medium: UnitOfMeasurement,
    large: UnitOfMeasurement,
    extraLarge: UnitOfMeasurement,
    huge: UnitOfMeasurement,
    onSmall: () -> Unit,
    onMedium: () -> Unit,
    onLarge: () -> Unit,
    onExtraLarge: () -> Unit,
    onHuge: () -> Unit
) {
    // Unit labels are chosen by the declaration position of each UnitOfMeasurement constant
    val smallLabel = when (small.ordinal) {
        5 -> stringResource(2132018390)
        12 -> stringResource(2132018391)
        15 -> stringResource(2132018392)
        else -> ""
    }
    val mediumLabel = when (medium.ordinal) {
        4 -> stringResource(2132018382)
        14 -> stringResource(2132018383)
        else -> ""
    }
    val largeLabel = when (large.ordinal) {
        9 -> stringResource(2132018378)
        10 -> stringResource(2132018379)
        else -> ""
    }
    val extraLargeLabel = when (extraLarge.ordinal) {
        11 -> stringResource(2132018386)
        17 -> stringResource(2132018387)
        else -> ""
    }
    val hugeLabel = when (huge.ordinal) {
        21 -> stringResource(2132018374)
        22 -> stringResource(2132018375)
        else -> ""
    }
    PreferenceSection(title = stringResource(2132018355), modifier = modifier) {
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018385),
            summary = stringResource(2132018384, mediumLabel),
            onClick = onMedium
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018394),
            summary = stringResource(2132018393, smallLabel),
            onClick = onSmall
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018389),
            summary = stringResource(2132018388, extraLargeLabel),
            onClick = onExtraLarge
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018381),
            summary = stringResource(2132018380, largeLabel),
            onClick = onLarge
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018377),
            summary = stringResource(2132018376, hugeLabel),
            onClick = onHuge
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
    // Keyed on the incoming value, so local edits survive recomposition but reset when the caller
    // passes a new value. Confirm hands over the edited values; dismiss discards them.
    var start by remember(startTime) { mutableStateOf(startTime) }
    var end by remember(endTime) { mutableStateOf(endTime) }
    var enabled by remember(isEnabled) { mutableStateOf(isEnabled) }
    
    DialogDismissable(
        onDismiss = onDismiss,
        title = stringResource(2132018425),
        dismissable = true,
        buttons = {
            Button(
                text = stringResource(2132018665),
                iconPlacement = IconPlacement.NONE,
                onClick = { onConfirm(start, end, enabled) }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimensions.large, top = AppTheme.dimensions.small, end = AppTheme.dimensions.large),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium)
        ) {
            TimeInputField(
                value = start,
                onValueChange = { start = it },
                dismissText = stringResource(2132018522),
                confirmText = stringResource(2132018665),
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2132017563),
                readOnly = false,
                enabled = !enabled
            )
            
            TimeInputField(
                value = end,
                onValueChange = { end = it },
                dismissText = stringResource(2132018522),
                confirmText = stringResource(2132018665),
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(2132017562),
                readOnly = false,
                enabled = !enabled
            )
            
            NotificationSwitch(
                text = stringResource(2132018358),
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
    PreferenceSection(title = stringResource(2132018164), modifier = modifier) {
        // labelIndex indexes straight into this string array, so every
        // WaterIntakeNotificationsStatus must map to a valid position or this throws. The first
        // character is lowercased so the label reads mid-sentence inside the 2132018160 format.
        // Locale.ROOT keeps the case change the same in every device locale.
        val statusSummary = stringArrayResource(2130903041)[status.labelIndex]
            .replaceFirstChar { it.lowercase(Locale.ROOT) }
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018164),
            summary = stringResource(2132018160, statusSummary),
            enabled = enabled,
            onClick = onStatusClick
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018425),
            summary = rangeSummary,
            enabled = enabled,
            onClick = onRangeClick
        )
        PreferenceDivider(modifier = Modifier.fillMaxWidth())
        // Unlike the status and range rows, the container row stays clickable when notifications
        // are disabled.
        PreferenceAction(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(2132018421),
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
    val labels = mapOf(
        WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED to stringResource(2132018157),
        WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY to stringResource(2132018158),
        WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED to stringResource(2132018159)
    )
    ListSelectionDialog(
        onDismiss = onDismiss,
        title = stringResource(2132018164),
        dismissable = true,
        items = WaterIntakeNotificationsStatus.values().toList(),
        isSelected = { status ->
            status == if (notificationsPermissionState.status.isGranted &&
                scheduleExactAlarmPermissionState.status.isGranted
            ) {
                waterIntakeNotifications.status
            } else {
                WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
            }
        },
        onItemSelected = onSelected,
        itemLabel = { labels[it]!! }
    )
}
