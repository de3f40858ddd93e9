/*
 * Holds the views of the company subscription's menu row, all found once when the row is inflated:
 * the badge, the status card with its icon, title and body, the post-trial block and two actions.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.torravel.mivemex.R
import com.google.android.material.card.MaterialCardView

/** The company subscription's row of the menu (R.layout.item_patient_menu_entry_b2b2c_subscription_status). */
class PatientMenuSubscriptionBinding(
    val root: View,
    val badgeText: TextView,
    val badgeSubtitle: TextView,
    val statusCard: MaterialCardView,
    val statusIcon: ImageView,
    val statusTitle: TextView,
    val statusBody: TextView,
    val freemiumPostTrial: View,
    val freemiumPostTrialBody: TextView,
    val primaryAction: View,
    val secondaryAction: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PatientMenuSubscriptionBinding {
            // Inflated detached so the parent can give it layout params. The row joins the parent
            // only when attachToParent is true and the parent is not null.
            val root = inflater.inflate(R.layout.item_patient_menu_entry_b2b2c_subscription_status, parent, false)
            if (attachToParent) parent?.addView(root)
            // Snake-case ids fill camel-case fields by position, so badge_text goes to badgeText.
            // Any missing id throws from requireViewById.
            return PatientMenuSubscriptionBinding(root, root.requireViewById(R.id.badge_text), root.requireViewById(R.id.badge_subtitle),
                root.requireViewById(R.id.status_card), root.requireViewById(R.id.status_icon), root.requireViewById(R.id.status_title),
                root.requireViewById(R.id.status_body), root.requireViewById(R.id.freemium_post_trial),
                root.requireViewById(R.id.freemium_post_trial_body), root.requireViewById(R.id.primary_action),
                root.requireViewById(R.id.secondary_action))
        }
    }
}
