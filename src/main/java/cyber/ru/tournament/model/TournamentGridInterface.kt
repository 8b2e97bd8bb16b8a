/*
 * Common Parcelable supertype implemented by LastSeriesModel and both StageModel classes.
 */
package cyber.ru.tournament.model

import android.os.Parcelable

interface TournamentGridInterface: Parcelable
