/*
 * Dialog fragment base that wraps the subclass's onCreateView result in a Material alert dialog
 * and keeps it as dialogView.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class ViewDialogFragment : BaseDialogFragment() {

	protected var dialogView: View? = null

	// The dialog's custom view is reported as the fragment's view
	final override fun getView(): View? = dialogView

	final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val context = requireContext()
		val builder = MaterialAlertDialogBuilder(context, this.theme)
		// Inflating from the builder's context applies the dialog theme; the container is null
		// because the dialog has no parent yet.
		this.dialogView = this.onCreateView(
			LayoutInflater.from(builder.context),
			null,
			savedInstanceState
		).apply {
			builder.setView(this)
		}
		return builder.create()
	}

}
