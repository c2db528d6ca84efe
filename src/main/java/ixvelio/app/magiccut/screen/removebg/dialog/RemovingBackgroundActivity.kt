package ixvelio.app.magiccut.screen.removebg.dialog

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.billing.BillingError
import app.binding.CardBinding
import app.subscription.BaseActivity
import app.subscription.ViewModelProvider
import ixvelio.app.magiccut.R
import kotlinx.coroutines.launch
import ml.RemovingActivityCallback
import ml.RemovingBackgroundViewModel

/**
 * The removal progress screen: shows the image from the intent's data while the view model removes
 * its background, then returns RESULT_OK with "data" = RemovingImageData. Cancel closes with no
 * result; errors come up in BaseActivity's error dialog.
 */
class RemovingBackgroundActivity : BaseActivity() {
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelProvider(this, 7))

    // Nothing is logged through it yet.
    val analytics = AnalyticsTracker()

    // As ViewBindingFactory binds the layout: image = lottie_scan_preview, title = tv_cancel,
    // subtitle = tv_message (the status text).
    lateinit var binding: CardBinding

    override fun getViewModel(): RemovingBackgroundViewModel = viewModelLazy.value as RemovingBackgroundViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val root = layoutInflater.inflate(R.layout.activity_removing_background, null) as ConstraintLayout
        binding = CardBinding(root, root.findViewById(R.id.lottie_scan_preview), root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_message))
        setContentView(root)
        binding.title.setOnClickListener { RemovingActivityCallback(this, 0)(it) }
        val preview = RemovingActivityCallback(this, 1)
        val result = RemovingActivityCallback(this, 2)
        lifecycleScope.launch { viewModel.resultState.collect { preview(it) } }
        lifecycleScope.launch { viewModel.maskFlow.collect { result(it) } }
        intent.data?.let { lifecycleScope.launch { viewModel.removeBackground(it) } }
    }

    // Retry on the error dialog: the removal of the same image runs again.
    override fun onUiEvent(billingError: BillingError?) {
        intent.data?.let { lifecycleScope.launch { viewModel.removeBackground(it) } }
    }
}
