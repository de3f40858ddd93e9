package app.fragment.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PhotoRefreshBinding
import co.torravel.mivemex.R
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * The professional's patients, the dashboard's second page: the stored patients, paged, while the
 * remote mediator brings the server's pages into the store; a swipe refreshes them, a tap opens
 * the patient.
 */
class PatientsFragment : HiltFragmentBase() {

    var binding: PhotoRefreshBinding? = null

    internal val viewModel: PatientsViewModel by viewModels()

    internal lateinit var emptyStateAdapter: PatientListAdapter

    internal lateinit var patientAdapter: SearchMoreFooterAdapter

    /** Set by the actions that ask for a refresh; the refresh event runs it once. */
    var refreshInProgress = false

    /** Set by a retry of the search; the retry event runs it once. */
    var retrySearchInProgress = false

    /** Set by a tap on a patient; the open event opens the patient once. */
    var openPatientDetailsInProgress = false

    /** When the last error shown was raised; older errors are not shown again. */
    var lastErrorTimestamp: LocalDateTime? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_patients, container, false) as SwipeRefreshLayout
        binding = PhotoRefreshBinding(root, root.findViewById<RecyclerView>(R.id.patients_list), root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateAdapter = PatientListAdapter {
            openPatientDetailsInProgress = true
            viewModel.openPatientDetails(it)
        }
        patientAdapter = SearchMoreFooterAdapter {
            refreshInProgress = true
            viewModel.searchMore()
        }
        val binding = binding!!
        (binding.container as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(emptyStateAdapter, patientAdapter)
        }
        (binding.content as SwipeRefreshLayout).setOnRefreshListener { refreshPatients() }

        viewLifecycleOwner.lifecycleScope.launch {
            ObserveViewModelCoroutine(this@PatientsFragment).invoke()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun refreshPatients() {
        refreshInProgress = true
        viewModel.refresh()
    }
}
