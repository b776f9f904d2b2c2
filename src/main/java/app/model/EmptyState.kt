/*
 * Empty-screen UI state: visibility, message resource (default 0), and an optional call-to-action
 * button.
 */
package app.model

data class EmptyState(val isShow: Boolean,
                      val messageResId: Int = 0,
                      val isShowCallToActionButton: Boolean = false)
