/*
 * Gives the account package a SubscriptionViewModel with no members of its own; all four
 * dependencies go to the superclass unchanged.
 */
package account

import android.content.Context
import api.ApiService
import app.image.ImageFiles
import app.subscription.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository

class AccountViewModel(
    context: Context,
    apiService: ApiService,
    imageFiles: ImageFiles,
    subscriptionRepository: SubscriptionRepository
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository)
