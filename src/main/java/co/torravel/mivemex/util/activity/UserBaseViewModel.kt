/*
 * Holds the account manager, the user preferences, a disposable holder set after construction, and
 * a LiveData of Bundle values wrapped in Event.
 */
package co.torravel.mivemex.util.activity

import accounts.AccountManager

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import co.torravel.mivemex.base.BaseViewModel

import disposables.DisposableHolder

import app.util.event.Event

import preferences.UserPreferences

class UserBaseViewModel(
    val accountManager: AccountManager,
    val preferences: UserPreferences
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var disposables2: DisposableHolder

    val resultLiveData: MutableLiveData<Event<Bundle>> =
        MutableLiveData()
}
