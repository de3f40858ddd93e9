package app.fragment.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.di.AppComponent
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.patient.network.v2.PatientService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import patient.ProfessionalPatient
import patient.data.mapping.PatientDataSource
import patient.data.mapping.PatientLocalDataSource

/**
 * The professional's patients, the dashboard's second page: the server's list replaces the stored
 * patients, and the stored ones are listed by name. Without the server, the stored ones are listed.
 */
class PatientsFragment : Fragment() {

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_patients, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<ListView>(R.id.patients_list)!!
        list.emptyView = view.findViewById(R.id.patients_empty)
        val application = requireContext().applicationContext as Application
        val retrofit = (application.generatedComponent() as AppComponent).retrofitProvider.get()
        val patients = PatientLocalDataSource(application.session, retrofit.create(PatientService::class.java))
        val stored = patients.loadPage(null, 0, Int.MAX_VALUE).subscribeOn(Schedulers.io())
        loading = fetch(patients, 1)
            .flatMap { patients.createOrUpdate(it, true).subscribeOn(Schedulers.single()).andThen(stored) }
            .onErrorResumeNext { stored }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shown ->
                list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, shown.map { it.name })
            }, {})
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    /** The server's pages from [page] on (they start at 1); a page shorter than [PAGE_SIZE] is the last. */
    private fun fetch(patients: PatientDataSource, page: Int): Single<List<ProfessionalPatient>> =
        patients.index(page, PAGE_SIZE, null)
            .subscribeOn(Schedulers.io())
            .flatMap { loaded ->
                if (loaded.size < PAGE_SIZE) Single.just(loaded) else fetch(patients, page + 1).map { loaded + it }
            }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
