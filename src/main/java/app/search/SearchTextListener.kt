package app.search

/** Runs a search for the text typed. */
interface SearchTextListener {
    fun search(searchText: String)
}
