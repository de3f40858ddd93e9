/*
 * Hosts the recommendations navigation graph in a single frame. The intent extras are parsed as
 * the fragment's arguments and passed as the graph's start arguments. Up is routed through the nav
 * controller, and the home item through the back dispatcher.
 */
package co.torravel.mivemex.recommendation.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.databinding.FrameViewBinding
import app.recommendation.RecommendationsActivityBase
import app.recommendation.RecommendationsFragmentArgs
import co.torravel.mivemex.R

class RecommendationsWrapperActivity : RecommendationsActivityBase() {
    private lateinit var binding: FrameViewBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameViewBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)

        // If no fragment is registered under the root view's id, setup stops here and no graph is
        // set.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.root.id) ?: return
        val navController = navHostFragment.findNavController()

        // Missing extras become an empty bundle, so fromBundle gets a bundle rather than null.
        val intentBundle = intent.extras ?: let {
            Bundle()
        }

        val args = RecommendationsFragmentArgs.fromBundle(intentBundle)
        // The arguments are parsed and then serialized again, so the start destination receives
        // them through the graph.
        navController.setGraph(
            navController.navInflater.inflate(R.xml.nav_recommendations),
            args.toBundle()
        )
        // Going up from a top-level destination of the graph falls back to the activity's default
        // navigate-up.
        appBarConfiguration = AppBarConfiguration(
            navController.graph,
            fallbackOnNavigateUpListener = { super.onSupportNavigateUp() }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Home goes through the back dispatcher, so any registered back callbacks see it
            // before the activity handles it.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The nav controller tries first; only if it cannot go up does the base class handle it.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(binding.root.id).navigateUp(
            appBarConfiguration
        ) || super.onSupportNavigateUp()
}
