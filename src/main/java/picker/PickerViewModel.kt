package picker

import android.content.Context
import api.ApiService
import app.image.AppContextHolder
import app.image.ImageFiles
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository

/** The image picker's view model. */
class PickerViewModel(
    appContextHolder: AppContextHolder,
    subscriptionRepository: SubscriptionRepository,
    imageFiles: ImageFiles,
    context: Context,
    apiService: ApiService
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository)
