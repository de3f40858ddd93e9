package co.torravel.mivemex;

/**
 * Integer IDs of style and theme resources, one per name. Each field is static final with a
 * literal value, so it is a compile-time constant. Java copies the value into every class that
 * reads it instead of reading it from here at run time. A changed value only reaches callers that
 * are compiled again. The values must also match the compiled resource table packaged with the
 * app. If one is edited by hand, a lookup through android.content.res.Resources will resolve a
 * different style or throw Resources.NotFoundException.
 */
public final class R$style {
    /**
     * Every value here follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. In 0x7f15000b the package is 0x7f, the type is 0x15, and the
     * entry is 0x000b, which is 11. Every field in this class has the type byte 0x15, so a value
     * with another type byte does not belong here. Underscores in a field name stand for the dots
     * of the resource name, so this field refers to AppTheme.AppBarOverlay.
     */
    public static final int AppTheme_AppBarOverlay = 0x7f15000b;
    public static final int AppTheme_PopupOverlay = 0x7f15000c;
    /**
     * 0x7f150174 has entry index 0x0174, which is 372. The field above ends at entry 0x000c, so
     * values are not contiguous. No ID can be worked out from a neighbouring field by adding one.
     * A dotted name like MivemexStyle.Card takes MivemexStyle as its parent when it sets no
     * explicit parent. The field name alone cannot show which of the two applies.
     */
    public static final int MivemexStyle = 0x7f150174;
    public static final int MivemexStyle_BaseLayout = 0x7f150175;
    public static final int MivemexStyle_Base_Progress_Bar = 0x7f150176;
    public static final int MivemexStyle_Bottom_Recipe_Ripple = 0x7f150177;
    public static final int MivemexStyle_Card = 0x7f150178;
    public static final int MivemexStyle_Card_Address_Info = 0x7f150179;
    public static final int MivemexStyle_Card_Address_Subtitle = 0x7f15017a;
    public static final int MivemexStyle_Card_Address_Title = 0x7f15017b;
    public static final int MivemexStyle_Card_Elem = 0x7f150180;
    public static final int MivemexStyle_Card_Elem_Highlighter = 0x7f150181;
    public static final int MivemexStyle_Card_Empty_List_Content_Message = 0x7f150182;
    public static final int MivemexStyle_Card_Empty_List_Subtitle = 0x7f150183;
    public static final int MivemexStyle_Card_Empty_List_Title = 0x7f150184;
    public static final int MivemexStyle_Card_Empty_List_Title_Text = 0x7f150185;
    public static final int MivemexStyle_Card_Header = 0x7f150186;
    /**
     * The listing order and the ID order differ. This field is 0x7f15017c, below Card_Elem
     * (0x7f150180) and Card_Header (0x7f150186) listed above it. Sorting or grouping these fields
     * by value will not keep them in name order.
     */
    public static final int MivemexStyle_Card_Header_Subtitle = 0x7f15017c;
    public static final int MivemexStyle_Card_Header_Subtitle_Icon = 0x7f150187;
    public static final int MivemexStyle_Card_Liquid_Container_Type = 0x7f150188;
    public static final int MivemexStyle_Card_Liquid_Container_Type_Highlighter = 0x7f150189;
    public static final int MivemexStyle_Card_Liquid_Container_Type_Icon = 0x7f15018a;
    public static final int MivemexStyle_Card_Liquid_Container_Type_Text = 0x7f15018b;
    public static final int MivemexStyle_Card_Liquid_Container_Type_Unit = 0x7f15018c;
    public static final int MivemexStyle_Card_Professional_Conversation_Icon = 0x7f15018d;
    public static final int MivemexStyle_Card_Professional_Conversation_Patient_Name_Text = 0x7f15018e;
    public static final int MivemexStyle_Card_Professional_Conversation_Subject_Text = 0x7f15018f;
    public static final int MivemexStyle_Card_Professional_Conversation_Text = 0x7f150190;
    public static final int MivemexStyle_Chat_Image_Loading = 0x7f150191;
    public static final int MivemexStyle_Chat_Message = 0x7f150192;
    public static final int MivemexStyle_Chat_Message_Attachment_Icon = 0x7f150193;
    public static final int MivemexStyle_Chat_Message_Attachment_Name = 0x7f150194;
    public static final int MivemexStyle_Chat_Message_Automatic_Message_Action = 0x7f150195;
    public static final int MivemexStyle_Chat_Message_Automatic_Separator = 0x7f150196;
    public static final int MivemexStyle_Chat_Message_Avatar = 0x7f150197;
    public static final int MivemexStyle_Chat_Message_Balloon = 0x7f150198;
    public static final int MivemexStyle_Chat_Message_Base_Margins_Action = 0x7f150199;
    public static final int MivemexStyle_Chat_Message_Change_Appointment_Status = 0x7f15019a;
    public static final int MivemexStyle_Chat_Message_Change_Appointment_Status_Button = 0x7f15019b;
    public static final int MivemexStyle_Chat_Message_Image = 0x7f15019c;
    public static final int MivemexStyle_Chat_Message_Name = 0x7f15019d;
    public static final int MivemexStyle_Chat_Message_Other_Information_Name = 0x7f15019e;
    public static final int MivemexStyle_Chat_Message_Other_Information_Progress_Bar = 0x7f15019f;
    public static final int MivemexStyle_Chat_Message_Other_Information_Value = 0x7f1501a0;
    public static final int MivemexStyle_Chat_Message_Status = 0x7f1501a1;
    public static final int MivemexStyle_Chat_Message_Text = 0x7f1501a2;
    public static final int MivemexStyle_Chat_Message_Time = 0x7f1501a3;
    public static final int MivemexStyle_Chat_Message_Time_Patient = 0x7f1501a4;
    public static final int MivemexStyle_Components_ShimmerFrameLayout = 0x7f1501e7;
    public static final int MivemexStyle_Components_ShimmerPlaceholder = 0x7f1501e8;
    public static final int MivemexStyle_Components_Snackbar = 0x7f1501eb;
    public static final int MivemexStyle_Conversation_Alert = 0x7f150204;
    public static final int MivemexStyle_Conversation_Alert_Connection = 0x7f150205;
    public static final int MivemexStyle_Conversation_Alert_Permission = 0x7f150206;
    public static final int MivemexStyle_Conversation_Blocker = 0x7f150207;
    public static final int MivemexStyle_Conversation_Input_Icon = 0x7f150208;
    public static final int MivemexStyle_Conversation_Input_Text = 0x7f150209;
    public static final int MivemexStyle_Conversation_Item_Header = 0x7f15020a;
    public static final int MivemexStyle_Conversation_List_Item = 0x7f15020b;
    /**
     * This field (0x7f150203) is lower than every Conversation_ field around it, although it
     * appears among them. Code must look up an ID by name, never by its position in this listing.
     */
    public static final int MivemexStyle_Conversation_Message_Avatar_Shape = 0x7f150203;
    public static final int MivemexStyle_Conversation_Messages = 0x7f15020c;
    public static final int MivemexStyle_Conversations_DraftPatient_Item_LastMessage = 0x7f15020d;
    public static final int MivemexStyle_Conversations_DraftPatient_Item_Subject = 0x7f15020e;
    public static final int MivemexStyle_Conversations_PatientConversation_Item = 0x7f15020f;
    public static final int MivemexStyle_Conversations_PatientConversation_Item_TimeChip = 0x7f150210;
    public static final int MivemexStyle_Dashboard_Widget_Card_Subtitle = 0x7f150211;
    public static final int MivemexStyle_Dashboard_Widget_Card_Title = 0x7f150212;
    public static final int MivemexStyle_Dashboard_Widget_NewFeature_Dismiss = 0x7f150213;
    public static final int MivemexStyle_Dashboard_Widget_NewFeature_Title = 0x7f150214;
    public static final int MivemexStyle_Dialog_Header = 0x7f150215;
    public static final int MivemexStyle_Dialog_Header_SubTitle = 0x7f150216;
    public static final int MivemexStyle_Dialog_Header_Title = 0x7f150217;
    public static final int MivemexStyle_Dialog_Title = 0x7f150218;
    public static final int MivemexStyle_Dialog_Title_Highlighter = 0x7f150219;
    public static final int MivemexStyle_Dialog_Title_Message = 0x7f15021a;
    public static final int MivemexStyle_Elem_Item = 0x7f15021b;
    public static final int MivemexStyle_Field = 0x7f15021c;
    public static final int MivemexStyle_Field_Content = 0x7f15021d;
    public static final int MivemexStyle_Field_Icon = 0x7f15021e;
    public static final int MivemexStyle_Field_Recipe_Content = 0x7f15021f;
    public static final int MivemexStyle_Field_Recipe_Text = 0x7f150220;
    public static final int MivemexStyle_Field_Recipe_Title = 0x7f150221;
    public static final int MivemexStyle_Field_Title = 0x7f150222;
    public static final int MivemexStyle_FloatingActionMenu = 0x7f150223;
    public static final int MivemexStyle_Form = 0x7f150224;
    public static final int MivemexStyle_Form_Button = 0x7f150225;
    public static final int MivemexStyle_Form_Edit_Text = 0x7f150226;
    public static final int MivemexStyle_Form_Input = 0x7f150227;
    public static final int MivemexStyle_Info_Field_Content = 0x7f150228;
    public static final int MivemexStyle_Info_Field_Icon = 0x7f150229;
    public static final int MivemexStyle_Info_Field_Text_Appearance = 0x7f15022a;
    public static final int MivemexStyle_Info_Field_Title = 0x7f15022b;
    public static final int MivemexStyle_Item = 0x7f15022c;
    public static final int MivemexStyle_Item_Header = 0x7f15022d;
    public static final int MivemexStyle_LikeOnPatientActivities_Badge = 0x7f15022e;
    public static final int MivemexStyle_List_Item = 0x7f15022f;
    public static final int MivemexStyle_Measurements_MeasurementDetailType_ChartSelectedPoint_Date = 0x7f150235;
    public static final int MivemexStyle_Measurements_MeasurementDetailType_ChartSelectedPoint_Unit = 0x7f150236;
    public static final int MivemexStyle_Measurements_MeasurementDetailType_ChartSelectedPoint_Value = 0x7f150237;
    /**
     * This field is 0x7f150234, lower than the three ChartSelectedPoint fields (0x7f150235 to
     * 0x7f150237) listed just before it.
     */
    public static final int MivemexStyle_Measurements_MeasurementDetailType_Chart_DateVisibleRange = 0x7f150234;
    public static final int MivemexStyle_Measurements_MeasurementDetailType_CheckShowGoal = 0x7f150238;
    public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_Title = 0x7f150239;
    public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_Title = 0x7f15023a;
    public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_UnitOfMeasurement = 0x7f15023b;
    public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_Value = 0x7f15023c;
    public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_Variation = 0x7f15023d;
    /**
     * These four Measurement_RecordForType fields (0x7f150230 to 0x7f150233) hold the lowest IDs
     * of the Measurements group, yet they come after the MeasurementTypes fields in the listing.
     */
    public static final int MivemexStyle_Measurements_Measurement_RecordForType_Date = 0x7f150230;
    public static final int MivemexStyle_Measurements_Measurement_RecordForType_Name = 0x7f150231;
    public static final int MivemexStyle_Measurements_Measurement_RecordForType_UnitOfMeasurement = 0x7f150232;
    public static final int MivemexStyle_Measurements_Measurement_RecordForType_Value = 0x7f150233;
    public static final int MivemexStyle_Message_Summary_Item = 0x7f15023e;
    public static final int MivemexStyle_Message_Summary_Item_Icon = 0x7f15023f;
    public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_BackgroundIllustration = 0x7f150240;
    public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_DateRange = 0x7f150241;
    public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_Description = 0x7f150242;
    public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_Name = 0x7f150243;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengeTag = 0x7f150244;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengeTag_Text = 0x7f150245;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal = 0x7f150246;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_GoalLabel = 0x7f150247;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_Label = 0x7f150248;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_Title_Icon = 0x7f150249;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_Title_Text = 0x7f15024a;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_CommunityLogo = 0x7f15024b;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_IndividualAvatar = 0x7f15024c;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress = 0x7f15024d;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_GoalTotal_Goal = 0x7f15024e;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_GoalTotal_Progress = 0x7f15024f;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_Medal_Name = 0x7f150250;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_Medal_Progress = 0x7f150251;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_ProgressChart_Progress = 0x7f150252;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Individual_GoalTotal_Goal = 0x7f150253;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Individual_GoalTotal_Progress = 0x7f150254;
    public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Individual_ProgressChart_Progress = 0x7f150255;
    public static final int MivemexStyle_MivemexCare_Challenges_Empty_Description = 0x7f150256;
    public static final int MivemexStyle_MivemexCare_Challenges_Empty_Illustration = 0x7f150257;
    public static final int MivemexStyle_MivemexCare_Challenges_Empty_Title = 0x7f150258;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Action_ShapeAppearance = 0x7f150259;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Card = 0x7f15025a;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_JoinChallenge = 0x7f15025b;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_SeeParticipants = 0x7f15025c;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag = 0x7f15025d;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Finished = 0x7f15025e;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Finished_Text = 0x7f15025f;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Ongoing = 0x7f150260;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Ongoing_Text = 0x7f150261;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Text = 0x7f150262;
    public static final int MivemexStyle_MivemexCare_Challenges_EventChallenges_Title = 0x7f150263;
    public static final int MivemexStyle_MivemexCare_Challenges_GoalLabel_Label = 0x7f150264;
    public static final int MivemexStyle_MivemexCare_Challenges_Onboarding_Description = 0x7f150265;
    public static final int MivemexStyle_MivemexCare_Challenges_Onboarding_Title = 0x7f150266;
    public static final int MivemexStyle_MivemexCare_Challenges_Participants_Empty = 0x7f150267;
    public static final int MivemexStyle_MivemexCare_Challenges_Participants_Header_Label = 0x7f150268;
    public static final int MivemexStyle_MivemexCare_Challenges_Participants_Header_Title = 0x7f150269;
    public static final int MivemexStyle_MivemexCare_Challenges_Participants_Item_Name = 0x7f15026a;
    public static final int MivemexStyle_MivemexCare_Challenges_Participants_Item_Progress = 0x7f15026b;
    public static final int MivemexStyle_MivemexCare_Challenges_RecurringChallenge_JoinButton = 0x7f15026c;
    public static final int MivemexStyle_MivemexCare_Challenges_RecurringChallenge_Tag = 0x7f15026d;
    public static final int MivemexStyle_MivemexCare_Challenges_RecurringChallenge_Tag_Text = 0x7f15026e;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Body = 0x7f15026f;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Close = 0x7f150270;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Goal_Label = 0x7f150271;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Loading = 0x7f150272;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Subtitle = 0x7f150273;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Title = 0x7f150274;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Total_Label = 0x7f150275;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Total_Stars_Label = 0x7f150276;
    public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Total_Value = 0x7f150277;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Components_StarGraph_DayOfWeek = 0x7f150278;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Caption = 0x7f150279;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Card = 0x7f15027a;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Date = 0x7f15027b;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Day = 0x7f15027c;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Stats_Goal = 0x7f15027d;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Stats_Label = 0x7f15027e;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Stats_Progress = 0x7f15027f;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Title = 0x7f150280;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_WeeklyStats_Card = 0x7f150281;
    public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_WeeklyStats_Value = 0x7f150282;
    public static final int MivemexStyle_MivemexCare_Challenges_Summary_AllTimeCoins = 0x7f150283;
    public static final int MivemexStyle_MivemexCare_Challenges_Summary_Company = 0x7f150284;
    public static final int MivemexStyle_MivemexCare_Challenges_Summary_Name = 0x7f150285;
    /**
     * The TicketChallengesDialog fields (0x7f1502ae to 0x7f1502b3) come before the
     * TicketChallenges fields, but their IDs are higher. The two groups do not interleave.
     */
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Close = 0x7f1502ae;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Goal_Label = 0x7f1502af;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Subtitle = 0x7f1502b0;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Ticket_Icon = 0x7f1502b1;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Ticket_Title = 0x7f1502b2;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Title = 0x7f1502b3;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button = 0x7f150286;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Icon = 0x7f150287;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Ticket_Icon = 0x7f150288;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Ticket_Title_End = 0x7f150289;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Ticket_Title_Start = 0x7f15028a;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Title = 0x7f15028b;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Bonus_Title_Tag_Icon = 0x7f15028c;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Bonus_Title_Tag_Text = 0x7f15028d;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button = 0x7f15028e;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button_Completed = 0x7f15028f;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button_Info = 0x7f150290;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button_Text = 0x7f150291;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Buttons_Card = 0x7f150292;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Completed_Tickets_card_Text = 0x7f150293;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Card = 0x7f150294;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Description = 0x7f150295;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Ticket_Title = 0x7f150296;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Ticket_Title_Description = 0x7f150297;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Title = 0x7f150298;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_ProgressBar_Icon = 0x7f150299;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_ProgressBar_Progress = 0x7f15029a;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_ProgressBar_Text = 0x7f15029b;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Title = 0x7f15029c;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_DateRange = 0x7f15029d;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Card = 0x7f15029e;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Description = 0x7f15029f;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Ticket_Icon = 0x7f1502a0;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Ticket_Title = 0x7f1502a1;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Ticket_Title_Description = 0x7f1502a2;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Title = 0x7f1502a3;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Gathered_Progress_Title_Content = 0x7f1502a4;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Gathered_Progress_Title_Label = 0x7f1502a5;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Medal_Tag_Text = 0x7f1502a6;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_ProgressBar_Icon = 0x7f1502a7;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_ProgressBar_Progress = 0x7f1502a8;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_ProgressBar_Text = 0x7f1502a9;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Tag = 0x7f1502aa;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Tag_Text = 0x7f1502ab;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Tasks_Title = 0x7f1502ac;
    public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Title = 0x7f1502ad;
    public static final int MivemexStyle_MivemexCare_Components_ActivityGraph2DView = 0x7f1502b4;
    public static final int MivemexStyle_Page_Loading = 0x7f1502b5;
    public static final int MivemexStyle_PatientDashboard_BottomBar = 0x7f1502b6;
    public static final int MivemexStyle_PatientDashboard_BottomBar_QuickActions = 0x7f1502b7;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Body = 0x7f1502b8;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Description = 0x7f1502b9;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Illustration = 0x7f1502ba;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Title = 0x7f1502bb;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_Description = 0x7f1502bc;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_Illustration = 0x7f1502bd;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_SeeAvailablePractitioners = 0x7f1502be;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_Title = 0x7f1502bf;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_WeHaveCookies = 0x7f1502c0;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal = 0x7f1502c1;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Background = 0x7f1502c2;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Button_MoreInfo = 0x7f1502c3;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Item_BelteDor = 0x7f1502c4;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_BelteDorType = 0x7f1502c5;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_MealComponents = 0x7f1502c6;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Notes_Content = 0x7f1502c7;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Notes_Title = 0x7f1502c8;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header = 0x7f1502c9;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header_DirectionIcon = 0x7f1502ca;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header_Subtitle = 0x7f1502cb;
    public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header_Title = 0x7f1502cc;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_Body = 0x7f1502cd;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_Card = 0x7f1502ce;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_CompanyHasNoFreeAppointments_Features = 0x7f1502cf;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_Title = 0x7f1502d0;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_BulletList = 0x7f1502d1;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_FreemiumPostTrial = 0x7f1502d2;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Subtitle = 0x7f1502d3;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Summary = 0x7f1502d4;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Summary_Text = 0x7f1502d5;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Title = 0x7f1502d6;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Plan = 0x7f1502d7;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_RenewDate = 0x7f1502d8;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Card_ShapeAppearance = 0x7f1502d9;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Category_Label = 0x7f1502da;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default = 0x7f1502db;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Icon = 0x7f1502dc;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Icon_ShapeAppearance = 0x7f1502dd;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Label = 0x7f1502de;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Loading = 0x7f1502df;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Tag = 0x7f1502e0;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Tag_Text = 0x7f1502e1;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo = 0x7f1502e2;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Avatar = 0x7f1502e3;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Avatar_ShapeAppearance = 0x7f1502e4;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Name = 0x7f1502e5;
    public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Settings = 0x7f1502e6;
    public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_Body = 0x7f1502e7;
    public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_Card = 0x7f1502e8;
    public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_CompanyHasNoFreeAppointments_Features = 0x7f1502e9;
    public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_CompanyHasNoFreeAppointments_Illustration = 0x7f1502ea;
    public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_Title = 0x7f1502eb;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action = 0x7f1502ec;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Changed = 0x7f1502ed;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Icon = 0x7f1502ee;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label = 0x7f1502ef;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label_Changed = 0x7f1502f0;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label_Planned = 0x7f1502f1;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label_Skipped = 0x7f1502f2;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Planned = 0x7f1502f3;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Skipped = 0x7f1502f4;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Card = 0x7f1502f5;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Illustration = 0x7f1502f6;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_MealName = 0x7f1502f7;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Time = 0x7f1502f8;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_Card = 0x7f1502f9;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_Illustration = 0x7f1502fa;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_SeeAll = 0x7f1502fb;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_Title = 0x7f1502fc;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_List = 0x7f1502fd;
    public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_Title = 0x7f1502fe;
    public static final int MivemexStyle_PatientDashboard_Widget_List = 0x7f1502ff;
    public static final int MivemexStyle_PatientDashboard_Widget_News_Card = 0x7f150300;
    public static final int MivemexStyle_PatientDashboard_Widget_News_Card_ActionButton = 0x7f150301;
    public static final int MivemexStyle_PatientDashboard_Widget_News_Card_Image = 0x7f150302;
    public static final int MivemexStyle_PatientDashboard_Widget_News_Card_Title = 0x7f150303;
    public static final int MivemexStyle_PatientDashboard_Widget_News_OnboardingSlider = 0x7f150304;
    public static final int MivemexStyle_PatientDashboard_Widget_News_Title = 0x7f150305;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action = 0x7f150306;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action_Icon = 0x7f150307;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action_Loading = 0x7f150308;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action_Text = 0x7f150309;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_BecomeMemberMivemexCare_Description = 0x7f15030a;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_BecomeMemberMivemexCare_Title = 0x7f15030b;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Card = 0x7f15030c;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Card_Container = 0x7f15030d;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Card_Illustration = 0x7f15030e;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_DateTime = 0x7f15030f;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_DateTime_Icon = 0x7f150310;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_DateTime_Value = 0x7f150311;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Professional_Avatar = 0x7f150312;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Professional_Avatar_Shape = 0x7f150313;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Professional_Name = 0x7f150314;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_SchedulingStatus_Title_Chip = 0x7f150315;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_StatusDate = 0x7f150316;
    public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Title = 0x7f150317;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_ConnectWithGoogleFit = 0x7f150318;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_ConnectWithGoogleFit_PillShape = 0x7f150319;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_NoLogs_ConnectWithGoogleFit = 0x7f15031a;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_NoLogs_LogWorkout = 0x7f15031b;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Card = 0x7f15031c;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Card_Energy = 0x7f15031d;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Card_Steps = 0x7f15031e;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Illustration = 0x7f15031f;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Title = 0x7f150320;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Value = 0x7f150321;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Title = 0x7f150322;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Card = 0x7f150323;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Goals_Header = 0x7f150324;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Illustration = 0x7f150325;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_Goals = 0x7f150326;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_Goals_TextAppearance = 0x7f150327;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_PhysicalActivities = 0x7f150328;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_PhysicalActivities_TextAppearance = 0x7f150329;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Title = 0x7f15032a;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_Card = 0x7f15032b;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_DayOfWeek = 0x7f15032c;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_List = 0x7f15032d;
    public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_Status = 0x7f15032e;
    public static final int MivemexStyle_PatientDashboard_Widget_ProfessionalRecommendations_List = 0x7f15032f;
    public static final int MivemexStyle_PatientDashboard_Widget_ProfessionalRecommendations_Title = 0x7f150330;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake = 0x7f150331;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Button_Icon = 0x7f150332;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Button_PlusIcon = 0x7f150333;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Button_Title = 0x7f150334;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_GoalSubtitle = 0x7f150335;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Illustration = 0x7f150336;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_More = 0x7f150337;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_More_PillShape = 0x7f150338;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Progress = 0x7f150339;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Text = 0x7f15033a;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Text_Goal = 0x7f15033b;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Text_Intake = 0x7f15033c;
    public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Title = 0x7f15033d;
    public static final int MivemexStyle_PatientProfile_Avatar = 0x7f15033e;
    public static final int MivemexStyle_PatientProfile_Field_Content = 0x7f15033f;
    public static final int MivemexStyle_PatientProfile_Field_Title = 0x7f150340;
    public static final int MivemexStyle_PatientProfile_Name = 0x7f150341;
    public static final int MivemexStyle_PatientProfile_TopBar = 0x7f150342;
    public static final int MivemexStyle_PatientProfile_Widget_Button_UploadPhoto = 0x7f150343;
    public static final int MivemexStyle_PatientProfile_Widget_Button_UploadPhoto_Overlay = 0x7f150344;
    public static final int MivemexStyle_Patient_Chat_Image_Loading = 0x7f150345;
    public static final int MivemexStyle_Patient_Chat_Message_Attachment_Icon = 0x7f150346;
    public static final int MivemexStyle_Patient_Chat_Message_Attachment_Name = 0x7f150347;
    public static final int MivemexStyle_Patient_Chat_Message_Automatic_Message_Action = 0x7f150348;
    public static final int MivemexStyle_Patient_Chat_Message_Automatic_Separator = 0x7f150349;
    public static final int MivemexStyle_Patient_Chat_Message_Avatar = 0x7f15034a;
    public static final int MivemexStyle_Patient_Chat_Message_Balloon = 0x7f15034b;
    public static final int MivemexStyle_Patient_Chat_Message_Base_Margins_Action = 0x7f15034c;
    public static final int MivemexStyle_Patient_Chat_Message_Change_Appointment_Status = 0x7f15034d;
    public static final int MivemexStyle_Patient_Chat_Message_Change_Appointment_Status_Button = 0x7f15034e;
    public static final int MivemexStyle_Patient_Chat_Message_Image = 0x7f15034f;
    public static final int MivemexStyle_Patient_Chat_Message_Name = 0x7f150350;
    public static final int MivemexStyle_Patient_Chat_Message_Other_Information_Name = 0x7f150351;
    public static final int MivemexStyle_Patient_Chat_Message_Other_Information_Progress_Bar = 0x7f150352;
    public static final int MivemexStyle_Patient_Chat_Message_Other_Information_Value = 0x7f150353;
    public static final int MivemexStyle_Patient_Chat_Message_Status = 0x7f150354;
    public static final int MivemexStyle_Patient_Chat_Message_Text = 0x7f150355;
    public static final int MivemexStyle_Patient_Chat_Message_Time = 0x7f150356;
    public static final int MivemexStyle_Patient_Chat_Message_Time_Patient = 0x7f150357;
    public static final int MivemexStyle_Patient_Conversation_Alert = 0x7f150358;
    public static final int MivemexStyle_Patient_Conversation_Alert_Connection = 0x7f150359;
    public static final int MivemexStyle_Patient_Conversation_Alert_Permission = 0x7f15035a;
    public static final int MivemexStyle_Patient_Conversation_Blocker = 0x7f15035b;
    public static final int MivemexStyle_Patient_Conversation_Messages = 0x7f15035c;
    public static final int MivemexStyle_Patient_Dialog_Title_Highlighter = 0x7f15035d;
    public static final int MivemexStyle_Patient_Dialog_Title_Message = 0x7f15035e;
    public static final int MivemexStyle_Patient_Info_Field_Icon = 0x7f15035f;
    public static final int MivemexStyle_Patient_Profile_Header = 0x7f150360;
    public static final int MivemexStyle_Patient_Profile_Name = 0x7f150361;
    public static final int MivemexStyle_Patient_Profile_Text = 0x7f150362;
    public static final int MivemexStyle_PhysicalActivities_GoogleFitConnection_Switch = 0x7f150363;
    public static final int MivemexStyle_PhysicalActivities_Logs_Date = 0x7f150364;
    public static final int MivemexStyle_PhysicalActivities_Logs_Divider = 0x7f150365;
    public static final int MivemexStyle_PhysicalActivities_Logs_Duration = 0x7f150366;
    public static final int MivemexStyle_PhysicalActivities_Logs_Energy = 0x7f150367;
    public static final int MivemexStyle_PhysicalActivities_Logs_MoreIcon = 0x7f150368;
    public static final int MivemexStyle_PhysicalActivities_Logs_Name = 0x7f150369;
    public static final int MivemexStyle_PhysicalActivities_Logs_Title = 0x7f15036a;
    public static final int MivemexStyle_PhysicalActivity_SearchActivity_Category = 0x7f15036b;
    public static final int MivemexStyle_PhysicalActivity_SearchActivity_Result_Duration = 0x7f15036c;
    public static final int MivemexStyle_PhysicalActivity_SearchActivity_Result_Name = 0x7f15036d;
    public static final int MivemexStyle_PhysicalActivity_SearchActivity_Result_Separator = 0x7f15036e;
    public static final int MivemexStyle_ProfessionalAppointment_DateSeparator = 0x7f15036f;
    public static final int MivemexStyle_ProfessionalAppointment_Location = 0x7f150370;
    public static final int MivemexStyle_ProfessionalAppointment_PatientName = 0x7f150371;
    public static final int MivemexStyle_ProfessionalAppointment_Time = 0x7f150372;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_LoadStateFooter_Progress = 0x7f150373;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_LoadStateFooter_Refresh = 0x7f150374;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Card = 0x7f150375;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Name = 0x7f150376;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Workplace_Icon = 0x7f150377;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Workplace_Name = 0x7f150378;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Search = 0x7f150379;
    public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_SearchMore = 0x7f15037a;
    public static final int MivemexStyle_ProfessionalProfile_Avatar = 0x7f15037b;
    public static final int MivemexStyle_ProfessionalProfile_Field_Content = 0x7f15037c;
    public static final int MivemexStyle_ProfessionalProfile_Field_Title = 0x7f15037d;
    public static final int MivemexStyle_ProfessionalProfile_Name = 0x7f15037e;
    public static final int MivemexStyle_ProfessionalProfile_TopBar = 0x7f15037f;
    public static final int MivemexStyle_ProgressStep_Progress = 0x7f150380;
    public static final int MivemexStyle_Recipes_Dialog = 0x7f150381;
    public static final int MivemexStyle_Recipes_RecipeItem_Icon = 0x7f150386;
    public static final int MivemexStyle_Recipes_RecipeItem_Name = 0x7f150387;
    public static final int MivemexStyle_Recipes_RecipeItem_TotalTime = 0x7f150388;
    /**
     * The Recipes_Recipe fields (0x7f150382 to 0x7f150385) fall between Recipes_Dialog
     * (0x7f150381) and the RecipeItem fields (0x7f150386 onward). They are listed after both.
     */
    public static final int MivemexStyle_Recipes_Recipe_Information_Card_Title = 0x7f150382;
    public static final int MivemexStyle_Recipes_Recipe_PreparationStep_Container = 0x7f150383;
    public static final int MivemexStyle_Recipes_Recipe_PreparationStep_Description = 0x7f150384;
    public static final int MivemexStyle_Recipes_Recipe_PreparationStep_IsDone = 0x7f150385;
    public static final int MivemexStyle_Recommendation_Card_Subtitle = 0x7f150389;
    public static final int MivemexStyle_Recommendation_Card_Title = 0x7f15038a;
    public static final int MivemexStyle_Recommendation_Items_TextView = 0x7f15038b;
    /**
     * This name begins MivemexStyle_ShapeAppearance, not MivemexStyle_ShoppingLists, and its value
     * (0x7f150393) is two below the field that follows.
     */
    public static final int MivemexStyle_ShapeAppearance_ShoppingLists_NewShoppingList_Automatic_NumberOfWeeks_Button = 0x7f150393;
    public static final int MivemexStyle_ShoppingLists_NewShoppingList_Automatic_NumberOfWeeks_Button = 0x7f150395;
    public static final int MivemexStyle_ShoppingLists_NewShoppingList_Card_Manual = 0x7f150396;
    public static final int MivemexStyle_ShoppingLists_NewShoppingList_Card_Subtitle = 0x7f150397;
    public static final int MivemexStyle_ShoppingLists_NewShoppingList_Card_Title = 0x7f150398;
    public static final int MivemexStyle_ShoppingLists_ShoppingListItem_Info = 0x7f15039f;
    public static final int MivemexStyle_ShoppingLists_ShoppingListItem_IsDone = 0x7f1503a0;
    public static final int MivemexStyle_ShoppingLists_ShoppingListItem_Name = 0x7f1503a1;
    public static final int MivemexStyle_ShoppingLists_ShoppingListItem_Options = 0x7f1503a2;
    /**
     * The ShoppingList fields (0x7f150399 to 0x7f15039e) have lower IDs than the ShoppingListItem
     * fields listed before them (0x7f15039f to 0x7f1503a2).
     */
    public static final int MivemexStyle_ShoppingLists_ShoppingList_Card = 0x7f150399;
    public static final int MivemexStyle_ShoppingLists_ShoppingList_Info = 0x7f15039a;
    public static final int MivemexStyle_ShoppingLists_ShoppingList_Name = 0x7f15039b;
    public static final int MivemexStyle_ShoppingLists_ShoppingList_Options = 0x7f15039c;
    public static final int MivemexStyle_ShoppingLists_ShoppingList_Status = 0x7f15039d;
    public static final int MivemexStyle_ShoppingLists_ShoppingList_Status_Progress = 0x7f15039e;
    public static final int MivemexStyle_Time_Range_CheckBox = 0x7f1503c9;
    public static final int MivemexStyle_Toggle_Button = 0x7f1503ca;
    public static final int MivemexStyle_WaterIntake_Components_TimeLineChart = 0x7f1503cc;
    public static final int MivemexStyle_WaterIntake_DailyDescriptionText = 0x7f1503cd;
    public static final int MivemexStyle_WaterIntake_DailyIntake = 0x7f1503ce;
    public static final int MivemexStyle_WaterIntake_DailyValueText = 0x7f1503cf;
    public static final int MivemexStyle_WaterIntake_Logs_Item_Icon = 0x7f1503d0;
    public static final int MivemexStyle_WaterIntake_Logs_Item_MoreIcon = 0x7f1503d1;
    public static final int MivemexStyle_WaterIntake_Logs_Item_QuantityText = 0x7f1503d2;
    public static final int MivemexStyle_WaterIntake_Logs_Item_TimeText = 0x7f1503d3;
    public static final int MivemexStyle_Water_Intake_Record_Input_Date = 0x7f1503d4;
    public static final int MivemexStyle_WelcomeDialog = 0x7f1503d5;
    public static final int MivemexStyle_WelcomeDialog_Button = 0x7f1503d6;
    public static final int MivemexStyle_WelcomeDialog_Button_NoBackground = 0x7f1503d7;
    public static final int MivemexStyle_WelcomeDialog_SelsaRo_BodyAppearance = 0x7f1503d8;
    public static final int MivemexTheme = 0x7f1503d9;
    /**
     * The MivemexThemeOverlay fields (0x7f1503e7, 0x7f1503e9, 0x7f1503ea) come before the
     * MivemexTheme_ fields here, yet their values are higher than all of those (0x7f1503da to
     * 0x7f1503e6). Their entry indexes also skip 0x03e8.
     */
    public static final int MivemexThemeOverlay_App_AlertDialog = 0x7f1503e7;
    public static final int MivemexThemeOverlay_PatientDashboard_Widget_WaterIntake = 0x7f1503e9;
    public static final int MivemexThemeOverlay_Recipes_Dialog = 0x7f1503ea;
    public static final int MivemexTheme_Accounts = 0x7f1503da;
    public static final int MivemexTheme_Dashboard = 0x7f1503db;
    public static final int MivemexTheme_Light_DarkActionBar = 0x7f1503dc;
    public static final int MivemexTheme_MainActivity = 0x7f1503dd;
    public static final int MivemexTheme_NoActionBar_FullScreen = 0x7f1503de;
    public static final int MivemexTheme_ProgressBar = 0x7f1503df;
    public static final int MivemexTheme_Secondary = 0x7f1503e0;
    public static final int MivemexTheme_Settings = 0x7f1503e1;
    public static final int MivemexTheme_Toolbar = 0x7f1503e2;
    public static final int MivemexTheme_Translucent = 0x7f1503e3;
    public static final int MivemexTheme_V2 = 0x7f1503e4;
    public static final int MivemexTheme_V2_FullScreenDialog = 0x7f1503e5;
    public static final int MivemexTheme_V2_NoActionBar = 0x7f1503e6;
    /**
     * From here on, entry indexes jump in large steps (0x03eb, then 0x0436, 0x04c8 and 0x0531).
     * Neighbouring fields in this listing can be far apart in the resource table.
     */
    public static final int PagerSlidingTabStripStyle = 0x7f1503eb;
    public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f150436;
    public static final int ShapeAppearanceOverlay_Components_Card_Legacy = 0x7f150437;
    public static final int Text_Input_Water_Intake_Record_Label = 0x7f1504c8;
    /**
     * Highest value in this class: entry 0x0531, which is 1329, still well inside the 16-bit entry
     * range.
     */
    public static final int Theme_Semi_Transparent = 0x7f150531;
}
