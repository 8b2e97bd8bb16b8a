package heroes

import app.entity.HeroEntity
import cyber.ru.model.HeroModel

/** A player's hero of the REST player profile (wins and losses on it) as its model. */
class HeroMapper {

    fun mapHero(entity: HeroEntity): HeroModel = HeroModel(entity.id, entity.win, entity.lose, entity.name, entity.logo)
}
