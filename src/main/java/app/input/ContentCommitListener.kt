// Stand-in: androidx.core's commit-content types under the names MultiTargetCallback's copied
// listener (InputConnectionCompat's performReceiveContent lambda) uses.
package app.input

import android.content.ClipDescription
import android.net.Uri
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

typealias ContentCommitListener = InputConnectionCompat.OnCommitContentListener

typealias InputContentWrapper = InputContentInfoCompat

/** The copy reads the info's members through its impl; these are the public getters. */
val InputContentInfoCompat.impl: InputContentImpl get() = InputContentImpl(this)

class InputContentImpl(private val info: InputContentInfoCompat) {
    fun requestPermission() = info.requestPermission()
    fun unwrap(): Any? = info.unwrap()
    fun description(): ClipDescription = info.description
    fun contentUri(): Uri = info.contentUri
    fun linkUri(): Uri? = info.linkUri
}
