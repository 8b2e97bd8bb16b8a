package app.presenter

/** The screen a StatePresenter serves; the presenter calls nothing on it yet. */
interface StateView
