package app.feature

import app.shop.ui.BaseViewModel

/**
 * Stand-in: the view model whose request ends with TaggedCallback tag 6 (clears loading). Which
 * screen it served is unknown; nothing else is named.
 */
class FeatureViewModel : BaseViewModel()
