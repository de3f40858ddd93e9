/*
 * Upgrades the schema from version 2 to 3 by creating meal-plan, food and recipe tables, then all
 * of their indexes. Tables come first in three batches and indexes afterwards, because CREATE
 * INDEX needs its table to exist, while a foreign-key clause may name a table created later. When
 * foreign-key enforcement is on, deletes cascade down a chain: deleting a meal plan reaches its
 * versions, weekdays, meals, components and component choices. Every statement uses IF NOT EXISTS,
 * so objects that already exist are left untouched.
 */
package app.database.migrations2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // In the meal-plan hierarchy, plans own versions, and each version owns weekday rows and
        // meals. The weekday key (weekday, meal_plan_version_id) allows each weekday only once per
        // version.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `MEAL_PLANS` (`id` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `recommendations` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `MEAL_PLAN_VERSIONS` (`id` INTEGER NOT NULL, `meal_plan_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_plan_id`) REFERENCES `MEAL_PLANS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `MEAL_PLAN_VERSION_WEEKDAYS` (`weekday` INTEGER NOT NULL, `meal_plan_version_id` INTEGER NOT NULL, PRIMARY KEY(`weekday`, `meal_plan_version_id`), FOREIGN KEY(`meal_plan_version_id`) REFERENCES `MEAL_PLAN_VERSIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `MEALS` (`id` INTEGER NOT NULL, `meal_plan_version_id` INTEGER NOT NULL, `meal_type_id` INTEGER NOT NULL, `lower_time` TEXT NOT NULL, `upper_time` TEXT NOT NULL, `energy_kcal` REAL, `protein` REAL, `carbohydrate` REAL, `fat` REAL, `custom_name` TEXT, `display_name` TEXT, `notes` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_plan_version_id`) REFERENCES `MEAL_PLAN_VERSIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        // MEAL_COMPONENT_CHOICES references FOODS and COMMON_MEASURES before this batch creates
        // them. SQLite accepts this because foreign keys are checked only when rows are written. A
        // choice is deleted along with its component, its food or its common measure.
        // COMMON_MEASURES rows are deleted along with their food, so deleting a food removes its
        // measures and every choice that uses it.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `MEAL_COMPONENTS` (`id` INTEGER NOT NULL, `meal_id` INTEGER NOT NULL, `meal_component_type_id` INTEGER, `display_order` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_id`) REFERENCES `MEALS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `MEAL_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `food_id` INTEGER NOT NULL, `meal_component_id` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_in_grams` REAL NOT NULL, `alias` TEXT, `choice` TEXT NOT NULL, `measured_with_common_measure` INTEGER NOT NULL, `common_measure_id` INTEGER, `recipe_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`food_id`) REFERENCES `FOODS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`common_measure_id`) REFERENCES `COMMON_MEASURES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_component_id`) REFERENCES `MEAL_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `FOODS` (`id` INTEGER NOT NULL, `translated_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `COMMON_MEASURES` (`id` INTEGER NOT NULL, `food_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `plural_name` TEXT, `grams` REAL NOT NULL, `quantity` REAL NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`food_id`) REFERENCES `FOODS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        // In the recipe tables, components and preparation steps hang off RECIPES, and component
        // choices hang off components, all with cascading deletes. Removing a recipe therefore
        // clears its steps, components and their choices.
        arrayOf(
            "CREATE TABLE IF NOT EXISTS `RECIPES` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `image_url` TEXT, `preparation_time` INTEGER, `yield` REAL, `yield_unit_of_measure_id` INTEGER, `total_time` INTEGER, `portion` REAL, `portion_name` TEXT, `common_measure_grams` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `RECIPE_COMPONENTS` (`id` INTEGER NOT NULL, `recipe_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_id`) REFERENCES `RECIPES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `RECIPE_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `recipe_component_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_component_id`) REFERENCES `RECIPE_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `PREPARATION_STEPS` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `recipe_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_id`) REFERENCES `RECIPES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        ).forEach(db::execSQL)
        // Most of these indexes cover foreign-key columns, which speeds cascades and
        // parent-to-child lookups. is_draft and meal_type_id are indexed even though they are not
        // foreign keys.
        arrayOf(
            "CREATE INDEX IF NOT EXISTS `index_MEAL_PLANS_is_draft` ON `MEAL_PLANS` (`is_draft`)",
            "CREATE INDEX IF NOT EXISTS `index_MEAL_PLAN_VERSIONS_meal_plan_id` ON `MEAL_PLAN_VERSIONS` (`meal_plan_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MEALS_meal_plan_version_id` ON `MEALS` (`meal_plan_version_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MEALS_meal_type_id` ON `MEALS` (`meal_type_id`)",
        ).forEach(db::execSQL)
        // lower_time and upper_time each get their own single-column index rather than one
        // composite index, so either bound can use an index when searched alone.
        arrayOf(
            "CREATE INDEX IF NOT EXISTS `index_MEALS_lower_time` ON `MEALS` (`lower_time`)",
            "CREATE INDEX IF NOT EXISTS `index_MEALS_upper_time` ON `MEALS` (`upper_time`)",
            "CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENTS_meal_id` ON `MEAL_COMPONENTS` (`meal_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_meal_component_id` ON `MEAL_COMPONENT_CHOICES` (`meal_component_id`)",
        ).forEach(db::execSQL)
        // index_FOODS_translated_name is not unique, so two foods may share a translated name. It
        // still lets lookups and ordering by name use the index.
        arrayOf(
            "CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_common_measure_id` ON `MEAL_COMPONENT_CHOICES` (`common_measure_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_food_id` ON `MEAL_COMPONENT_CHOICES` (`food_id`)",
            "CREATE INDEX IF NOT EXISTS `index_FOODS_translated_name` ON `FOODS` (`translated_name`)",
            "CREATE INDEX IF NOT EXISTS `index_COMMON_MEASURES_food_id` ON `COMMON_MEASURES` (`food_id`)",
        ).forEach(db::execSQL)
        // The recipe-side foreign-key indexes come last, after all four recipe tables exist.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PREPARATION_STEPS_recipe_id` ON `PREPARATION_STEPS` (`recipe_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RECIPE_COMPONENTS_recipe_id` ON `RECIPE_COMPONENTS` (`recipe_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RECIPE_COMPONENT_CHOICES_recipe_component_id` ON `RECIPE_COMPONENT_CHOICES` (`recipe_component_id`)")
    }
}
