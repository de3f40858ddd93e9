/*
 * Reconciles the components of one meal that the parser kept. Components no longer parsed are
 * deleted together with their choices, and the remaining ones go to BelteDorRemovalConsumer, which
 * prunes their dropped choices.
 */
package app.mealplan;

import app.meal.Meal;
import co.torravel.mivemex.mealplan.network.MealPlanParser;

import java.util.stream.Collectors;

import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer that deletes the components of a meal missing from the parser and processes the remaining ones
 */
public final class MealsRemovalConsumer implements Consumer {

    public final MealPlanSyncContext owner;
    public final MealPlanParser parser;

    public MealsRemovalConsumer(MealPlanSyncContext owner, MealPlanParser parser) {
        this.owner = owner;
        this.parser = parser;
    }

    @Override
    public final void accept(Object o) {
        Meal meal = (Meal) o;
        MealPlanSyncContext owner = this.owner;
        owner.getClass();
        MealPlanParser parser;
        List componentsToDelete = (List) meal.getItems().stream()
                .filter(new MealPlanFilterPredicate(parser = this.parser, 0)).collect(Collectors.toList());
        // Choices are deleted before their components, matching the delete order in
        // MealsDeleteConsumer.
        componentsToDelete.forEach(new ComponentDeleteConsumer(owner, 0));
        owner.cache.belteDorDao.deleteInTx(componentsToDelete);
        meal.getItems().stream().filter(new ContainsPredicate(parser, 0))
                .forEach(new BelteDorRemovalConsumer(owner, parser));
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
