package app.presenter

/** One entry of the lists a StatePresenter caches; nothing reads its fields yet. */
class AfterWinModel
