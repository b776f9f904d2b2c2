package app.util

import android.widget.Toast
import app.shop.ui.BaseFragment

/** Short toast from a fragment of the app (skipped when the fragment has no context). */
fun BaseFragment.showToastMessage(message: String) = showToast(message, Toast.LENGTH_SHORT)
