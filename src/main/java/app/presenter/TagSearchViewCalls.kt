package app.presenter

import app.views.FavoriteActions

// The names some of TagSearchPresenter's handlers (ErrorHandler5, LoadErrorHandler2) call its
// view's callbacks by. As in the presenter's own streams, a request that ends releases the
// loading, and any failure, a lost connection included, shows the inner error (onReady).

internal fun FavoriteActions.hideLoading() = onRelease()

internal fun FavoriteActions.showNetworkError() = onReady()

internal fun FavoriteActions.showError() = onReady()
