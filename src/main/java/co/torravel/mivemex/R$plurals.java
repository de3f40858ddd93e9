package co.torravel.mivemex;

/**
 * Each constant names a plural string resource. Look it up together with a count so the wording
 * follows that count. A value identifies its resource only within this build's resource table, so
 * never persist it.
 */
public final class R$plurals {
    public static final int challenge_goal_type_active_minutes_quantity = 2131886080;
    public static final int challenge_goal_type_star_quantity = 2131886081;
    public static final int challenge_goal_type_steps_quantity = 2131886082;
    public static final int congratulations_you_acquired_points = 2131886083;
    public static final int fragment_shopping_lists_information_number_of_weeks = 2131886084;
    public static final int in_n_days = 2131886085;
    public static final int in_n_months = 2131886086;
    public static final int model_shopping_list_item_meals_served = 2131886087;
    public static final int points = 2131886089;
    public static final int unit_distance_step = 2131886090;
    public static final int unit_energy_calorie = 2131886091;
    public static final int unit_grams = 2131886092;
    public static final int unit_grams_first_upper = 2131886093;
    public static final int unit_time_day = 2131886094;
    public static final int unit_time_hour = 2131886095;
    public static final int unit_time_minute = 2131886096;
    public static final int water_container_bottle = 2131886097;
    public static final int water_container_cup = 2131886098;
    public static final int x_points = 2131886099;
}
