/*
 * Reconciles one stored meal plan version with a parsed plan. Weekdays and meals that the parser
 * drops are deleted. Meals that it keeps are passed on, so MealsRemovalConsumer and then
 * BelteDorRemovalConsumer reconcile their components and choices in turn. The version's cached
 * weekdays are cleared first, so the reads below come from the database.
 */
package app.mealplan;

import app.mealplan2.MealPlanVersionEntity;
import co.torravel.mivemex.mealplan.network.MealPlanParser;

import java.util.stream.Collectors;

import java.util.List;
import java.util.function.Consumer;

import mapper.EntityFieldMapper;
import predicate.ParserMembershipPredicate;

/**
 * Consumer to apply changes to the meal plan version being parsed
 */
public final class MealPlanSyncConsumer implements Consumer {

    public final MealPlanSyncContext owner;
    public final MealPlanParser parser;

    public MealPlanSyncConsumer(MealPlanSyncContext owner, MealPlanParser parser) {
        this.owner = owner;
        this.parser = parser;
    }

    @Override
    public final void accept(Object o) {
        MealPlanVersionEntity mealPlanVersion = (MealPlanVersionEntity) o;
        MealPlanSyncContext owner = this.owner;
        owner.getClass();
        // drop the cached weekdays so they are reloaded from the database
        synchronized (mealPlanVersion) {
            mealPlanVersion.weekdays = null;
        }
        MealPlanParser parser = this.parser;
        // ContainsPredicate kind 1 keeps the parsed weekdays whose sortOrder equals this version's
        // recordId. After the EntityFieldMapper step, NotInListPredicate kind 0 looks up each
        // stored weekday's code in this list, and a stored weekday whose code is absent is
        // deleted.
        List weekdayIds = (List) parser.getMealPlanVersionWeekdays().stream()
                .filter(new ContainsPredicate(mealPlanVersion, 1))
                .map(new EntityFieldMapper(1)).collect(Collectors.toList());
        List weekdaysToDelete = (List) mealPlanVersion.getWeekdays2().stream()
                .filter(new NotInListPredicate(0, weekdayIds)).collect(Collectors.toList());
        List mealsToDelete = (List) mealPlanVersion.getRecipes().stream()
                .filter(new ParserMembershipPredicate(parser, 1)).collect(Collectors.toList());
        // Deletion runs child first: the weekday rows, then each removed meal's components and
        // choices, then the meal rows themselves.
        owner.cache.mealPlanVersionWeekdayDao.deleteInTx(weekdaysToDelete);
        mealsToDelete.forEach(new MealsDeleteConsumer(owner, 0));
        owner.cache.mealDao.deleteInTx(mealsToDelete);
        // getRecipes() is read again for the meals the parser keeps, and those go through
        // MealsRemovalConsumer.
        mealPlanVersion.getRecipes().stream().filter(new ChoiceFilterPredicate(parser, 1))
                .forEach(new MealsRemovalConsumer(owner, parser));
        mealPlanVersion.resetMeals();
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
