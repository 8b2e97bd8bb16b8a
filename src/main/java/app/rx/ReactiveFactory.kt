package app.rx

import api.Api
import api.ApiProvider
import app.entity.UserEntity
import cyber.ru.model.UserModel

/**
 * The repository a presenter gets as its first argument: the REST client and the entity-to-model
 * mapping. Callers pass an int telling which of them built it; it changes nothing.
 */
class ReactiveFactory(val kind: Int = 0) {
    val api: Api by lazy { ApiProvider().api }

    /** A missing entity maps to an empty user (id 0). */
    fun toUserModel(user: UserEntity?): UserModel =
        UserModel(user?.avatarUrl, user?.nick, user?.id ?: 0, user?.login)
}
