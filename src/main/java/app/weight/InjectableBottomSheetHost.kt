package app.weight

import app.progress.di.PremiumStatusUseCase

/**
 * The owner PremiumWeightSyncAction runs against (written from that caller): it holds the premium
 * status use case the action re-reads a premium user's subscription with.
 */
class InjectableBottomSheetHost(val premiumStatusUseCase: PremiumStatusUseCase)
