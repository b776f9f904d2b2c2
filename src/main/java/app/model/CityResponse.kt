/*
 * Wraps the list of City entries, held under the field city.
 */
package app.model

data class CityResponse(val city:List<City>)
