/*
 * Hosts the shopping list navigation graph under a custom toolbar. It sets the toolbar as the
 * action bar with an up arrow, inflates the graph into the NavHostFragment and registers
 * ShoppingListDestinationListener for destination changes. Titles go to a separate text view
 * instead of the default action bar title. Up navigation uses the nav controller, with only the
 * graph's start destination treated as top level. Error messages appear as a snackbar, except on
 * two destinations.
 */
package co.torravel.mivemex.shoppinglist.ui

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import co.torravel.mivemex.R
import app.databinding.ActivityShoppingListBinding
import app.shopping.directions.BaseShoppingListActivity
import shopping.ShoppingListDestinationListener

class ShoppingListActivity : BaseShoppingListActivity() {

    private lateinit var binding: ActivityShoppingListBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onErrorResource(@StringRes errorStringRes: Int) {
        // Read on each call; a null destination falls to the else branch and shows the snackbar.
        val current = findNavController(binding.footer.id).currentDestination
        // These destinations show their errors themselves.
        when (current?.id) {
            R.id.newShoppingListFragmentDest, R.id.shoppingListAddCategoryDest -> Unit
            else -> showErrorSnackbar(errorStringRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.footer.id) as NavHostFragment
        val navController = navHostFragment.navController
        navController.apply {
            // Starts the graph with empty arguments. The graph is an xml resource: the build's aapt
            // knows no navigation resource type.
            setGraph(navInflater.inflate(R.xml.nav_shopping_list), Bundle())
            addOnDestinationChangedListener(
                ShoppingListDestinationListener(
                    activity = this@ShoppingListActivity,
                    binding = binding
                )
            )
        }
        // Every destination other than the start one shows an up arrow. The fallback runs when the
        // controller cannot navigate up.
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = setOf(navController.graph.findStartDestination().id),
            fallbackOnNavigateUpListener = { super.onSupportNavigateUp() }
        )
    }

    /**
     * Both setTitle overrides send the text to titleText instead of the action bar's own title.
     */
    override fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }

    override fun setTitle(titleId: Int) {
        binding.titleText.setText(titleId)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(binding.footer.id).navigateUp(appBarConfiguration) ||
            super.onSupportNavigateUp()
}
