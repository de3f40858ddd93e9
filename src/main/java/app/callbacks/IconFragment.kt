/*
 * Shows a single onboarding icon: the fragment inflates an ImageView layout and sets its image
 * from a resource id in its arguments.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui2.BaseFragment
import co.torravel.mivemex.R

class IconFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val imageView =
            inflater.inflate(R.layout.fragment_onboarding_icon, container, false) as ImageView
        // With no arguments bundle the image stays as the layout defines it.
        arguments?.getInt("key_icon_resource")?.let { imageView.setImageResource(it) }
        return imageView
    }
}
