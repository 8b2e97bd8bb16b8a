package app.presenter

import app.entity.SendPollEntity
import app.mapper.ModelMapper
import app.model.SendPollErrorModel
import app.model.SendPollModel
import cyber.ru.model.PollModel

/**
 * ItemPresenter's mapper: the votePoll answer as a SendPollModel (status, error, the poll with its
 * new counts).
 */
class ItemMapper {
    private val mapper = ModelMapper()

    fun toModel(entity: SendPollEntity): SendPollModel = SendPollModel(entity.status,
        entity.error?.let { SendPollErrorModel(it.message, it.code) }, mapper.toModel(entity.data) as? PollModel)
}
