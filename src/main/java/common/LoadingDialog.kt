package common

import android.app.Activity
import app.shop.ui.MessageHost

/** The screens' loading indicator: MessageHost's loading view over the activity's content. */
class LoadingDialog {
    companion object {
        fun show(activity: Activity, show: Boolean) {
            (activity as? MessageHost)?.showLoading(show)
        }
    }
}
