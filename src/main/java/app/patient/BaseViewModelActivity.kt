package app.patient

import androidx.activity.viewModels
import app.shared.BaseActivity
import app.util.event.EventObserver
import co.torravel.mivemex.message.view.MessageCallback
import android.os.Bundle

abstract class BaseViewModelActivity : BaseActivity() {

    val sessionViewModel: UserBaseViewModel by viewModels()

    private var sessionCountDisposer: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.sessionViewModel
        val consentSubscription = viewModel.consentSubscription
        // Subscribes only when none is stored or it is disposed. A recreated activity reuses the
        // ViewModel's existing subscription.
        if (consentSubscription == null || consentSubscription.isDisposed) {
            val observable = viewModel.accountManager.observeAccount()
            val observer = observable.subscribe(EmptyResultHandler(viewModel))
            viewModel.disposables.add(observer)
            viewModel.consentSubscription = observer
        }
        val resultLiveData = viewModel.resultLiveData
        resultLiveData.observe(this, EventObserver(MessageCallback(2, this, resultLiveData)))
    }

    override fun onResume() {
        super.onResume()
        val viewModel = this.sessionViewModel
        // Each resume adds an observer that is disposed on pause. Each account emission is mapped to whether the
        // account is present, so each resume with an account counts one session.
        val filter = viewModel.accountManager.observeAccount().map(PresentOptionalFilter.PRESENT_FILTER)
        val observer = filter.subscribe(SessionCountResultHandler(viewModel))
        viewModel.disposables.add(observer)
        sessionCountDisposer = { viewModel.disposables.remove(observer) }
    }

    override fun onPause() {
        sessionCountDisposer?.invoke()
        sessionCountDisposer = null
        super.onPause()
    }

}
