package models

/** The user's subscription state: active, and the days left when it is. */
data class SubscriptionStatus(val activity: Boolean, val dayActivityRemaining: Int)
