package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.entity.BaseEntity
import app.mapper.ModelMapper
import app.utils.addAdPlaces
import app.utils.bindToLifecycle
import app.view.FeedListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class AdPlacesLoader constructor(
    private val provider: pb.b_2<*>,
    private var view: FeedListView
)  {

    private val apiClient = ApiProvider()
    private val modelMapper = ModelMapper()

    fun loadPlaces(categoryId: Int, subCategoryId: Int, serverTime: Long) {
        view.showLoading()
        apiClient
            .api
            .fetchFeed(subCategoryId, categoryId, serverTime)
            .map { response ->
                (response.data as List<BaseEntity>).mapNotNull { modelMapper.toModel(it) }
            }
            .map {
                addAdPlaces(it, 5)
            }
            .doOnDispose {
            }
            .bindToLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoading()
                // The empty check runs after addAdPlaces, so showEmpty appears only if that call
                // also returns an empty list.
                if (it.isEmpty()) {
                    view.showEmpty()
                } else {
                    view.showAds(it)
                }
            }, {
                it.recordException()
                fh.a_2.a.f("AppError")
                fh.a_2.a.b(Log.getStackTraceString(it))
                view.hideLoading()
                // Only DNS failures and timeouts count as network errors; any other failure shows
                // the generic error.
                when (it) {
                    is UnknownHostException, is SocketTimeoutException -> {
                        view.showNetworkError()
                    }
                    else -> {
                        view.showError()
                    }
                }
            })
    }

}
