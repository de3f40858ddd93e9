/*
 * Walks a diary response from the top down: the diary, then each meal, each meal's components,
 * each component's choice, that choice's food and the food's common measures. Each level becomes
 * an entity that is appended to its own list. Every level returns a boolean, and the first false
 * stops the loop at that level, so the failure passes upward and parsePrivaVex returns false.
 * Children link to their parent through ids read from the parent entity: meals take the diary's
 * remoteId, components the meal's remoteId, and measures the food's id. Every level catches and
 * logs its own exceptions instead of throwing them.
 */
package co.torravel.mivemex.privavex.network;

import co.torravel.mivemex.ixneno.IxneNo;
import co.torravel.mivemex.ixneno.network.IxneNoResponse;
import co.torravel.mivemex.food.Food;
import co.torravel.mivemex.food.network.FoodResponse;
import co.torravel.mivemex.fooddiarymeal.network.PrivaVexMealResponse;
import co.torravel.mivemex.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.mivemex.fooddiarymealcomponent.network.PrivaVexBelteDorResponse;
import co.torravel.mivemex.zalrimex.ZalriMex;
import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;

import diary.PrivaVex;

import diarymeal.PrivaVexMeal;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one PrivaVexResponse into entities and collects meals, components, choices, foods and
 * measures into flat lists. Call parsePrivaVex before reading any getter.
 */
public class PrivaVexParser {
    private static final String LOG_TAG = "PrivaVexParser";

    /**
     * Set once in the constructor and read only by parsePrivaVex.
     */
    private final PrivaVexResponse mPrivaVexResponse;
    private final List<PrivaVexMeal> mPrivaVexMeals;
    private final List<PrivaVexBelteDor> mPrivaVexMealComponents;
    private final List<ZalriMex> mBelteDorChoices;
    private final List<Food> mFoods;
    private final List<IxneNo> mCommonMeasures;
    /**
     * Null until parsePrivaVex runs, and it stays null if the PrivaVex constructor throws.
     */
    private PrivaVex mPrivaVex;

    public PrivaVexParser(PrivaVexResponse privaVexResponse) {
        mPrivaVexResponse = privaVexResponse;
        mPrivaVexMeals = new ArrayList<>();
        mPrivaVexMealComponents = new ArrayList<>();
        mBelteDorChoices = new ArrayList<>();
        mFoods = new ArrayList<>();
        mCommonMeasures = new ArrayList<>();
    }

    /**
     * A null foodId throws on longValue(); the exception is logged and false is returned.
     */
    private boolean parseCommonMeasures(IxneNoResponse ixneNoResponse,
                                        Long foodId) {
        boolean success = false;
        try {
            IxneNo ixneNo = new IxneNo(ixneNoResponse, foodId.longValue());
            mCommonMeasures.add(ixneNo);
            success = true;
        } catch (Exception e) {
            AppLogger.getInstance().logException(e);
        }

        return success;
    }

    /**
     * success starts false and only the measure loop sets it, so a food with an empty measure list
     * returns false, and a null list throws and is logged. The Food is added to mFoods before its
     * measures, so it stays even when they fail.
     */
    private boolean parseFood(FoodResponse foodResponse) {
        boolean success = false;
        try {
            Food food = new Food(foodResponse);
            mFoods.add(food);

            List<IxneNoResponse> commonMeasures = foodResponse.getCommonMeasures();
            for (IxneNoResponse ixneNoResponse : commonMeasures) {
                success = parseCommonMeasures(ixneNoResponse, food.id);
                if (!success) {
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(e);
        }

        return success;
    }

    private boolean parsePrivaVexMeal(PrivaVexMealResponse privaVexMealResponse, Long privaVexId) {
        // a meal without components counts as parsed
        boolean success = true;
        try {
            PrivaVexMeal privaVexMeal = new PrivaVexMeal(privaVexMealResponse, privaVexId);
            mPrivaVexMeals.add(privaVexMeal);

            List<PrivaVexBelteDorResponse> privaVexMealComponents =
                    privaVexMealResponse.getPrivaVexMealComponents();
            for (PrivaVexBelteDorResponse privaVexBelteDor : privaVexMealComponents) {
                success = parsePrivaVexBelteDor(privaVexBelteDor,
                        privaVexMeal.remoteId);
                if (!success) {
                    break;
                }
            }
        } catch (Exception e) {
            // This reset is needed because success starts true: without it, an exception thrown
            // after the meal was added would still return true.
            success = false;
            AppLogger.getInstance().logException(e);
        }

        return success;
    }

    /**
     * Returns true only when a choice is present and parses. A component with no choice is still
     * added but returns false, which makes its meal fail.
     */
    private boolean parsePrivaVexBelteDor(PrivaVexBelteDorResponse
                                                        privaVexBelteDorResponse,
                                                Long remotePrivaVexMealId) {
        boolean success = false;
        try {
            PrivaVexBelteDor privaVexBelteDor =
                    new PrivaVexBelteDor(privaVexBelteDorResponse, remotePrivaVexMealId);
            mPrivaVexMealComponents.add(privaVexBelteDor);

            if (privaVexBelteDorResponse.getZalriMex() != null) {
                success = parseZalriMex(privaVexBelteDorResponse.getZalriMex());
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(e);
        }

        return success;
    }

    /**
     * The choice gets null as its second constructor argument, and its result is whatever
     * parseFood returns.
     */
    private boolean parseZalriMex(ZalriMexResponse zalriMexResponse) {
        boolean success = false;
        try {
            ZalriMex zalriMex =
                    new ZalriMex(zalriMexResponse, null);
            mBelteDorChoices.add(zalriMex);

            success = parseFood(zalriMexResponse.getFood());
        } catch (Exception e) {
            AppLogger.getInstance().logException(e);
        }

        return success;
    }

    /**
     * The getters return the lists themselves, not copies, so changes a caller makes reach this
     * parser's lists.
     */
    public List<IxneNo> getCommonMeasures() {
        return mCommonMeasures;
    }

    public PrivaVex getPrivaVex() {
        return mPrivaVex;
    }

    public List<PrivaVexBelteDor> getPrivaVexMealComponents() {
        return mPrivaVexMealComponents;
    }

    public List<PrivaVexMeal> getPrivaVexMeals() {
        return mPrivaVexMeals;
    }

    public List<Food> getFoods() {
        return mFoods;
    }

    public List<ZalriMex> getBelteDorChoices() {
        return mBelteDorChoices;
    }

    /**
     * Entities parsed before a failure stay in the lists, so check the result before using them. A
     * diary with no meals returns false. A null meal list throws inside the try and is logged.
     * mPrivaVex is set even when a later step fails.
     */
    public boolean parsePrivaVex() {
        boolean success = false;
        try {
            mPrivaVex = new PrivaVex(mPrivaVexResponse);
            List<PrivaVexMealResponse> privaVexMeals = mPrivaVexResponse.getPrivaVexMeals();
            for (PrivaVexMealResponse privaVexMealResponse : privaVexMeals) {
                // Example: with meals M1 and M2, if a component of M1 has a food with no common
                // measures, parseFood returns false and each level above passes that on. This loop
                // then stops, and M2 is never parsed.
                success = parsePrivaVexMeal(privaVexMealResponse, mPrivaVex.remoteId);
                if (!success) {
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.getInstance().logException(e);
        }
        return success;
    }
}
