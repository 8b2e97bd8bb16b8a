package app.presenter

import api.ApiProvider
import app.mapper.ModelMapper
import app.ui.ProfileFragment
import app.view.ProfileView
import io.reactivex.disposables.a_2

/**
 * Screen State that describe main necessary components needed for this Screen
 */
class ScreenState(view: ProfileFragment, provider: ProfileFragment) {
    /**
     * One fragment fills both view and provider. Only view can be reassigned later.
     */
    var view : ProfileView = view
    val provider: pb.b_2<*> = provider
    val requests = ApiProvider()
    val mapper = ModelMapper(18)
    val disposables = a_2(0)
}
