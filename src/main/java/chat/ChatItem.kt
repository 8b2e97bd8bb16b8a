package chat

/** A comment as the comments screen shows it, such as the one just posted. */
typealias ChatItem = app.model.FeedCommentsModel
