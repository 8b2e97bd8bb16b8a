/*
 * Caches the views of one bracket match row: a title, the match card with its home and away team
 * blocks, connector lines and a container for winners. Every lookup uses requireViewById, so a
 * missing id fails as soon as the holder is built, not later during binding. The card background
 * color is set once, at construction.
 */
package bracket2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cyber.ru.App

import ru.cyber.R

class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView = view.requireViewById(R.id.txtTitle)

    private val container: ConstraintLayout = view.requireViewById(R.id.container)

    val matchView: View = view.requireViewById(R.id.ltMatch)
    private val homeTeamInclude: View = view.requireViewById(R.id.ltHomeTeam)
    private val awayTeamInclude: View = view.requireViewById(R.id.ltAwayTeam)
    val matchCard: CardView = view.requireViewById(R.id.cvMatch)

    /**
     * Both team includes reuse the same inner ids, so each lookup is scoped to its own include
     * view to keep home and away apart.
     */
    val homeTeamImage: ImageView = homeTeamInclude.requireViewById(R.id.imgTeam)
    val homeTeamName: TextView = homeTeamInclude.requireViewById(R.id.txtTeam)
    val homeTeamScore: TextView = homeTeamInclude.requireViewById(R.id.txtTeamScore)

    val awayTeamImage: ImageView = awayTeamInclude.requireViewById(R.id.imgTeam)
    val awayTeamName: TextView = awayTeamInclude.requireViewById(R.id.txtTeam)
    val awayTeamScore: TextView = awayTeamInclude.requireViewById(R.id.txtTeamScore)

    val lineMatch: View = view.requireViewById(R.id.vLineMatch)
    val lineVerticalUp: View = view.requireViewById(R.id.vLineMatchVerticalUp)
    val lineVerticalDown: View = view.requireViewById(R.id.vLineMatchVerticalDown)

    val winnersLayout: FrameLayout = view.requireViewById(R.id.ltFromWinners)

    init {
        // The card is forced to white only when nightMode is false; otherwise the card keeps the
        // color from its layout.
        if (!App.instance.nightMode) {
            matchCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    matchCard.context,
                    R.color.colorWhite
                )
            )
        }
    }

}
