package androidx.compose.ui.platform

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/** Stand-in: the name ProductListWhitCategoryActivity uses for Koin's parametersOf. */
object q_2 {
    @JvmStatic
    fun E(vararg parameters: Any?): DefinitionParameters = parametersOf(*parameters)
}
