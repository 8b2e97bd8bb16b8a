/*
 * Display-ready tournament row made by GroupModelDataMapper and bound by
 * NewTournamentGroupAdapter.
 */
package app.calendar

data class NewGroupModel(val tournamentId: String, val tournamentOldTagId : Int, val tournamentName: String, val dailyText: String?, val monthText: String?, val color: Int, val isShowDate: Boolean, val isActive: Boolean)
