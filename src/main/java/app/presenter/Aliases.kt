package app.presenter

/** The presenter of comment votes and their answers. */
typealias CommentVotePresenter = RatingPresenter3
