/*
 * Shows a sign-in screen whose two buttons start either a normal login or a login into the
 * example, both through SignInUiViewModel. Either click disables both buttons and sets loaded
 * before calling the view model. onResume re-enables the buttons only while loaded is still false.
 * The view model is observed in lifecycleScope from onCreate.
 */
package co.torravel.mivemex.session.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import co.torravel.mivemex.R
import app.databinding.SignInWithPatientExampleBinding
import kotlinx.coroutines.launch
import signin.BaseSignInActivity
import signup2.SignInUiViewModel

class SignInWithPatientExampleActivity : BaseSignInActivity() {

  internal val viewModel by viewModels<SignInUiViewModel>()
  /**
   * Only the two click listeners write this, and both set it to true.
   */
  var loaded: Boolean = false
  private lateinit var binding: SignInWithPatientExampleBinding

  companion object {
    const val DEFAULT_INT = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SignInWithPatientExampleBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.loginButton.setOnClickListener {
      binding.loginButton.isEnabled = false
      binding.exampleButton.isEnabled = false
      loaded = true
      viewModel.login()
    }
    binding.exampleButton.setOnClickListener {
      binding.loginButton.isEnabled = false
      binding.exampleButton.isEnabled = false
      loaded = true
      viewModel.loginToExample()
    }
    lifecycleScope.launch { viewModel.observe(this@SignInWithPatientExampleActivity) }
    // The title's format string gets the app name string as its argument.
    binding.titleView.text = getString(R.string.sing_in_with_example, getString(R.string.mivemex))
  }

  override fun onResume() {
    super.onResume()
    // Buttons are disabled on click; re-enable them when coming back unless a login was started.
    if (!loaded) {
      binding.loginButton.isEnabled = true
      binding.exampleButton.isEnabled = true
    }
  }
}
