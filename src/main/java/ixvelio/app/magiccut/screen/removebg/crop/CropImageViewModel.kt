package ixvelio.app.magiccut.screen.removebg.crop

import android.content.Context
import api.ApiService
import app.image.ImageFiles
import app.image.ImageLoader
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository

/** The crop screen's view model; saveEditedBitmap stores the cropped image through bitmapRepository. */
class CropImageViewModel(
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
    val bitmapRepository: ImageLoader
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository)
