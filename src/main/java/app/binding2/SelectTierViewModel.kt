package app.binding2

import androidx.lifecycle.ViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The tier sheet's state: the best discount among the premium plans, for its sale badge. */
class SelectTierViewModel : ViewModel(), KoinComponent {
    private val repository: SubscriptionRepository by inject()

    val discount: Flow<Int> = flow { emit(repository.discountPercent()) }
}
