/*
 * Connects the search box's submit action to the shared query subject, so submitted text joins the
 * same debounced stream as typed changes. Suggestion clicks are ignored.
 */
package favorites

import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import io.reactivex.subjects.PublishSubject

class SearchQueryListener(private val querySubject: PublishSubject<String>) : FloatingSearchView.OnSearchListener {
    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {}
    
    override fun onSearchAction(currentQuery: String) {
        querySubject.onNext(currentQuery)
    }
}
