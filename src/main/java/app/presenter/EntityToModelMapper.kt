/*
 * Copies the five ad placement ids from an AdsEntity into a new AdsModel, field for field; the
 * presenter is not read.
 */
package app.presenter

import app.entity.AdsEntity
import app.model.AdsModel

class EntityToModelMapper(val presenter: AuthPresenter) : (AdsEntity) -> AdsModel {

    override operator fun invoke(p1: AdsEntity) = AdsModel(
        p1.fullscreenId,
        p1.nativeAdsBigId,
        p1.nativeAdsMiniId,
        p1.fullscreenTableId,
        p1.format300x250Id
    )
}
