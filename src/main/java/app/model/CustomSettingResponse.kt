/*
 * Wraps a list of Custom entries in the single property customs.
 */
package app.model

data class CustomSettingResponse(val customs:List<Custom>)
