/*
 * Creates Handlers for a given Looper, choosing on isAsync between an asynchronous handler and a
 * plain one. The asynchronous one is made by reflection: from API 28 (P) through Handler's static
 * createAsync, and on older releases through Handler's hidden three-argument constructor.
 */
package app.cache

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    // Builds the main-thread handler task eagerly; a failure is swallowed.
    init {
        runCatching {
            HandlerTask(createHandler(looper = Looper.getMainLooper(), isAsync = true), null, false)
        }.getOrNull()
    }

    /**
     * Volatile, so a value written on one thread is seen by reads on any other thread.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    @Suppress("DEPRECATION")
    fun createHandler(looper: Looper, isAsync: Boolean): Handler {
        return if (isAsync) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so invoke takes null as its receiver; reflection failures
                // here are not caught and reach the caller.
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                try {
                    // The (Looper, Callback, boolean) constructor gets a null callback and true
                    // for async; only NoSuchMethodException is caught, so other reflection errors
                    // still propagate.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Without that constructor the result is an ordinary synchronous Handler on
                    // the same looper.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
