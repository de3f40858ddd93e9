package app.patient

import androidx.activity.viewModels
import app.shared.BaseActivity
import app.util.event.EventObserver
import co.torravel.mivemex.message.view.MessageCallback
import android.os.Bundle

abstract class BaseViewModelActivity : BaseActivity() {

    private val viewModel3: UserBaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.viewModel3
        val consentSubscription = viewModel.consentSubscription
        // Subscribes only when none is stored or c() reports true. A recreated activity reuses the
        // ViewModel's existing subscription.
        if (consentSubscription == null || consentSubscription.c()) {
            val observable = viewModel.accountManager.observeAccount()
            val observer = Dh.h(EmptyResultHandler(viewModel))
            observable.b(observer)
            viewModel.disposables.c(observer)
            viewModel.consentSubscription = observer
        }
        val resultLiveData = viewModel.resultLiveData
        resultLiveData.e(this, EventObserver(MessageCallback(2, this, resultLiveData)))
    }

    override fun onResume() {
        super.onResume()
        val viewModel = this.viewModel3
        // Every resume adds another observer, and only present accounts pass the filter. So each
        // resume counts one session.
        val filter = Ih.m_2(viewModel.accountManager.observeAccount(), PresentOptionalFilter.PRESENT_FILTER)
        val observer = Dh.h(SessionCountResultHandler(viewModel))
        filter.b(observer)
        viewModel.disposables.c(observer)
    }

}
