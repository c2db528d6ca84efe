/*
 * Adds nothing of its own: every constructor argument is passed unchanged to
 * SubscriptionViewModel, which holds all of this view model's behaviour.
 */
package settings

import android.content.Context
import api.ApiService
import app.image.ImageFiles
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository

class SettingsViewModel(
    context: Context,
    apiService: ApiService,
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository)
