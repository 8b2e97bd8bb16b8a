package views

import cyber.ru.model.NewPlayerModel
import cyber.ru.model.PlayerModel

/**
 * The player profile as PlayerPresenter's view: both player screens. The names are those
 * PlayerActivity implements; the inner error is ThemedActivity's toast.
 */
interface PlayerView {
    fun showLoading()

    fun hideLoading()

    /** The REST profile (getPlayerInfo). */
    fun showPlayer(player: PlayerModel)

    /** The GraphQL profile (PlayerByIdQuery). */
    fun showNewPlayer(player: NewPlayerModel)

    /** No host or a timeout: the retry state. */
    fun showRetry()

    /** Any other failure. */
    fun showInnerError()
}
