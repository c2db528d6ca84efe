package imageedit

import android.content.Context
import api.ApiService
import app.image.ImageFiles
import app.image.ImageLoader
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository

class ImageEditViewModel(
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
    val imageLoader: ImageLoader
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository)
