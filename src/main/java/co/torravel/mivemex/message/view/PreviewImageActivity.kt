/*
 * Shows one image whose location comes from the launching intent. The view model parses the intent
 * extras and publishes a UiState, and the activity renders it while at least STARTED.
 */
package co.torravel.mivemex.message.view

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.R
import co.torravel.mivemex.message.view.PreviewImageViewModel.UiState
import com.bumptech.glide.Glide
import app.databinding.PhotoRefreshBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PreviewImageActivity : InjectableActivity() {

  private lateinit var binding: PhotoRefreshBinding

  private val viewModel: PreviewImageViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = PhotoRefreshBinding.inflate(layoutInflater, null, false)
    setContentView(binding.root)
    lifecycleScope.launch {
      // Collection is cancelled when the activity drops below STARTED and starts again when it
      // returns.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          // collectLatest cancels the handling of a state as soon as a newer one arrives. Loading
          // draws nothing.
          viewModel.uiState.collectLatest { uiState ->
            when (uiState) {
              is UiState.Loading -> Unit
              is UiState.NoImageToLoad -> Toast.makeText(this@PreviewImageActivity, R.string.message_no_photo_attached, Toast.LENGTH_SHORT).show()
              is UiState.HasImageToLoad ->
                with(Glide.with(this@PreviewImageActivity).load(uiState.url)) {
                  // The cast throws if the binding's content view is not an ImageView.
                  into(binding.content as android.widget.ImageView)
                }
            }
          }
        }
      }
    }
    // Runs after collection is launched, and intent.extras!! throws if the activity was started
    // without extras.
    viewModel.parseArguments(intent.extras!!)
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
