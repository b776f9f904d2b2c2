package app.ui.actions

import dev.shreyaspatil.MaterialDialog.AbstractDialog

/** The cancel buttons of the cancel-order dialogs: each only closes its dialog. */
object DialogActions {
    @JvmField
    val paymentCancel = AbstractDialog.OnClickListener { dialog, _ -> dialog.dismiss() }

    @JvmField
    val orderCancel = AbstractDialog.OnClickListener { dialog, _ -> dialog.dismiss() }
}
