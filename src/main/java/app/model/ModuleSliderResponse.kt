/*
 * Wraps the list of ModuleSlide entries held under the field slides.
 */
package app.model

data class ModuleSliderResponse(val slides: List<ModuleSlide>)
