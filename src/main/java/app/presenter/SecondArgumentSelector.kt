/*
 * Two-argument combiner that discards the location and returns the ads model as given.
 */
package app.presenter

import app.entity.GeoEntity
import app.model.AdsModel

object SecondArgumentSelector : (GeoEntity, AdsModel) -> AdsModel {

    override fun invoke(location: GeoEntity, data: AdsModel) = data
}
