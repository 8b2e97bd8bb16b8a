/*
 * Contract the presenter drives: loading state, the keyed bracket grids with their mode, and two
 * error outcomes.
 */
package bracket

import android.util.SparseArray
import cyber.ru.model.TournamentGrid
import base.LoadingView

interface BracketView : LoadingView {
    fun showBracket(grids: SparseArray<ArrayList<TournamentGrid>>, mode: GridMode)
    fun showError()
    fun showNetworkError()
}
