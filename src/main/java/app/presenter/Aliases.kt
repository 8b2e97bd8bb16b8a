package app.presenter

/** The presenter of comment votes and their answers. */
typealias CommentVotePresenter = RatingPresenter3

/** The comments list presenter, under the name ListResultConsumer gives it. */
typealias CommentsPresenter = CommentPresenter
