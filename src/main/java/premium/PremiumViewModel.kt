package premium

import android.app.Application
import api.ApiService
import app.image.ImageFiles
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository

/** The premium screen's view model. */
class PremiumViewModel(
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    apiService: ApiService
) : SubscriptionViewModel(application, apiService, imageFiles, subscriptionRepository)
