/*
 * Holds the state of a food diary screen: the selected date, a loading flag and events that ask to
 * open a meal for a given day.
 */
package co.torravel.mivemex.fooddiaries.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import co.torravel.mivemex.base.BaseViewModel

import java.time.LocalDate

import java.util.Date

import event.Event

import host.FoodDiaryHost
import host.FoodDiaryHostImpl

import meal.MealWrapper

class FoodDiariesViewModel(host: FoodDiaryHostImpl) : BaseViewModel() {

    /**
     * Exposed as the FoodDiaryHost interface type, while the constructor needs the concrete
     * implementation.
     */
    val host: FoodDiaryHost = host

    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Seeded once from selectedDate, so both start on today's local date.
     */
    val dateLiveData: MutableLiveData<LocalDate> = MutableLiveData(selectedDate)

    val loadingState: MediatorLiveData<Event<Boolean>> = MediatorLiveData()
    val openMealEvents: MutableLiveData<Event<OpenPrivaVexMealEvent>> = MutableLiveData()

    data class OpenPrivaVexMealEvent(val mealWrapper: MealWrapper, val privaVexDate: Date)
}
