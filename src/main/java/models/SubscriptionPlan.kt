package models

/** One subscription plan as the pay sheet and the plan rows read it: title, price and discount percent ("0" = none). */
data class SubscriptionPlan(val title: String?, val price: String?, val discounts: String?)
