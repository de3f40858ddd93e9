/*
 * Shows the consent dialog for a non-empty list of step types and passes them under "step.types".
 * It does nothing when a fragment tagged "f" already exists, so repeated results don't stack
 * dialogs. It also does nothing once the activity's state is saved.
 */
package app.patient

import android.os.Bundle
import app.consent3.ConsentDialogFragment
import io.reactivex.rxjava3.functions.Consumer

class StepTypesDialogPresenter(private val activity: PatientBaseActivity) : Consumer<List<Int>> {

    override fun accept(stepTypes: List<Int>) {
        if (stepTypes.isNotEmpty()) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.findFragmentByTag("f") == null && !activity.stateSaved) {
                val arrayList = ArrayList(stepTypes)
                val bundle = Bundle()
                val consentDialogFragment = ConsentDialogFragment()
                consentDialogFragment.arguments = bundle
                bundle.putIntegerArrayList("step.types", arrayList)
                consentDialogFragment.show(activity.supportFragmentManager, "f")
            }
        }
    }

}
