package app.presenter

/** The source a StatePresenter loads from; the presenter calls nothing on it yet. */
class StateApi
