/*
 * Error-screen UI state like EmptyState, plus whether the bottom navigation view stays visible
 * (default true).
 */
package app.model

data class ErrorState(val isShow: Boolean,
                      val messageResId: Int = 0,
                      val isShowCallToActionButton: Boolean = false,
                      val isShowBottomNavigationView: Boolean = true)
