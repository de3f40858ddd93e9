/*
 * Deletes, for one meal component, every stored choice that the parsed meal plan no longer lists,
 * so a component kept by the sync loses only its dropped choices. MealsRemovalConsumer applies it
 * to the components that the parser still contains.
 */
package app.mealplan;

import app.meal2.BelteDor;
import co.torravel.mivemex.mealplan.network.MealPlanParser;

import java.util.stream.Collectors;

import java.util.List;
import java.util.function.Consumer;

/**
 * Consumer that deletes the choices of a meal component missing from the parser
 */
public final class BelteDorRemovalConsumer implements Consumer {

    public final MealPlanSyncContext owner;
    public final MealPlanParser parser;

    public BelteDorRemovalConsumer(MealPlanSyncContext owner, MealPlanParser parser) {
        this.owner = owner;
        this.parser = parser;
    }

    @Override
    public final void accept(Object o) {
        BelteDor belteDor = (BelteDor) o;
        MealPlanSyncContext owner = this.owner;
        owner.getClass();
        // ChoiceFilterPredicate kind 0 keeps the choices absent from parser.getBelteDorChoices().
        // All of them are deleted in one transaction, and an empty list deletes nothing.
        List choicesToDelete = (List) belteDor.getComponents().stream()
                .filter(new ChoiceFilterPredicate(parser, 0)).collect(Collectors.toList());
        owner.cache.zalriMexDao.deleteInTx(choicesToDelete);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
