package co.torravel.mivemex;

/**
 * The index constants give positions within the int arrays below, one array per custom view. Read
 * a view's attributes with its array and index with these constants.
 */
public final class R$styleable {
    /**
     * The thirteen ActivityGraph2DView indices run from 0 to 12 and match the thirteen entries of
     * that array. For example, agv_stroke_width = 12 reads the last entry.
     */
    public static final int ActivityGraph2DView_agv_circle_gap = 0;
    public static final int ActivityGraph2DView_agv_icon_src = 1;
    public static final int ActivityGraph2DView_agv_inner_overflow_progress_color = 2;
    public static final int ActivityGraph2DView_agv_inner_progress = 3;
    public static final int ActivityGraph2DView_agv_inner_progress_color = 4;
    public static final int ActivityGraph2DView_agv_inner_progress_max = 5;
    public static final int ActivityGraph2DView_agv_inner_track_color = 6;
    public static final int ActivityGraph2DView_agv_outer_overflow_progress_color = 7;
    public static final int ActivityGraph2DView_agv_outer_progress = 8;
    public static final int ActivityGraph2DView_agv_outer_progress_color = 9;
    public static final int ActivityGraph2DView_agv_outer_progress_max = 10;
    public static final int ActivityGraph2DView_agv_outer_track_color = 11;
    public static final int ActivityGraph2DView_agv_stroke_width = 12;
    /**
     * BasicTaskWidgetButtonView and OtherTaskWidgetButtonView each declare five attributes at the
     * same positions. Keep each constant equal to its attribute's position in its own array.
     */
    public static final int BasicTaskWidgetButtonView_btwb_alpha = 0;
    public static final int BasicTaskWidgetButtonView_btwb_icon_src = 1;
    public static final int BasicTaskWidgetButtonView_btwb_number_ticket = 2;
    public static final int BasicTaskWidgetButtonView_btwb_ticket_goal = 3;
    public static final int BasicTaskWidgetButtonView_btwb_title = 4;
    /**
     * These two views take one attribute each, so their only index is 0 in a one-entry array.
     */
    public static final int ChallengeGoalsView_cg_individual_goal_enabled = 0;
    public static final int ChallengeProgressView_cp_individual_goal_enabled = 0;
    public static final int GoalLabelView_gl_goal = 0;
    public static final int GoalLabelView_gl_value = 1;
    public static final int NextAppointmentWidgetActionButtonView_nawab_icon_background = 0;
    public static final int NextAppointmentWidgetActionButtonView_nawab_icon_src = 1;
    public static final int NextAppointmentWidgetActionButtonView_nawab_icon_tint = 2;
    public static final int NextAppointmentWidgetActionButtonView_nawab_title = 3;
    public static final int NextAppointmentWidgetConfirmationChipView_nawcc_icon = 0;
    public static final int NextAppointmentWidgetConfirmationChipView_nawcc_icon_tint = 1;
    public static final int NextAppointmentWidgetConfirmationChipView_nawcc_text = 2;
    public static final int NextAppointmentWidgetConfirmationChipView_nawcc_text_color = 3;
    public static final int OtherTaskWidgetButtonView_otwb_alpha = 0;
    public static final int OtherTaskWidgetButtonView_otwb_icon_src = 1;
    public static final int OtherTaskWidgetButtonView_otwb_number_ticket = 2;
    public static final int OtherTaskWidgetButtonView_otwb_ticket_goal = 3;
    public static final int OtherTaskWidgetButtonView_otwb_title = 4;
    public static final int PhysicalActivityStatsWidgetView_pasw_illustration_src = 0;
    public static final int PhysicalActivityStatsWidgetView_pasw_title_plural = 1;
    public static final int PhysicalActivityStatsWidgetView_pasw_value = 2;
    public static final int WaterIntakeWidgetButtonView_wiwb_icon_src = 0;
    public static final int WaterIntakeWidgetButtonView_wiwb_title = 1;
    /**
     * Each array's length must equal the count of its index constants. Reordering entries without
     * renumbering the constants makes a view read the wrong attribute.
     */
    public static final int[] ActivityGraph2DView = {2130968620, 2130968621, 2130968622, 2130968623, 2130968624,
            2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632};
    public static final int[] BasicTaskWidgetButtonView = {2130968751, 2130968752, 2130968753, 2130968754, 2130968755};
    public static final int[] ChallengeGoalsView = {2130968793};
    public static final int[] ChallengeProgressView = {2130968981};
    public static final int[] GoalLabelView = {2130969203, 2130969204};
    public static final int[] NextAppointmentWidgetActionButtonView = {2130969915, 2130969916, 2130969917, 2130969918};
    public static final int[] NextAppointmentWidgetConfirmationChipView = {2130969919, 2130969920, 2130969921,
            2130969922};
    public static final int[] OtherTaskWidgetButtonView = {2130969958, 2130969959, 2130969960, 2130969961, 2130969962};
    public static final int[] PhysicalActivityStatsWidgetView = {2130969982, 2130969983, 2130969984};
    /**
     * Index 1 for wiwb_title needs both entries here. Dropping one makes that lookup fall outside
     * the array.
     */
    public static final int[] WaterIntakeWidgetButtonView = {2130970425, 2130970426};
}
