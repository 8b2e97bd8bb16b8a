/*
 * Filters search suggestions for the owner, which must be both a u0 and a p0.a_2, or the casts
 * throw. performFiltering runs the owner's h query only while owner.m and its window are both
 * VISIBLE, and it turns the returned Cursor into the count and values. publishResults hands a new
 * cursor to the owner's c method only when it differs from the owner's current e cursor.
 */
package cursor.filter;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.u0;

public final class SuggestionsFilter extends Filter {

    public SuggestionsOwner adapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        SuggestionsOwner owner = this.adapter;
        Cursor cursor = (Cursor) resultValue;
        return ((u0) owner).d(cursor);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        u0 owner = (u0) this.adapter;

        String query;
        // A null constraint is passed to h as an empty query string rather than as null.
        if (constraint == null) {
            query = "";
        } else {
            owner.getClass();
            query = constraint.toString();
        }
        Cursor value = null;

        if (owner.m.getVisibility() == View.VISIBLE
                && owner.m.getWindowVisibility() == View.VISIBLE) {
            Cursor cursor = null;
            try {
                cursor = owner.h(
                        owner.n,
                        query
                );

                // Only a non-null cursor becomes the result. A null one leaves value null, so zero
                // results are reported.
                if (cursor != null) {
                    cursor.getCount();
                    value = cursor;
                }

            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // The cursor is closed only if it had already been returned when the exception
                // occurred. value stays null, so the filter reports no results.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        if (value != null) {
            filterResults.count = value.getCount();
            filterResults.values = value;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }

        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        SuggestionsOwner owner = this.adapter;
        Cursor oldCursor = ((p0.a_2) owner).e;

        Object resultsValue = results.values;
        // Null values, which come from a hidden view, an exception or a null cursor, leave the
        // owner's existing cursor in place. Passing the same cursor again is also skipped.
        if (resultsValue != null && resultsValue != oldCursor) {
            Cursor newCursor = (Cursor) resultsValue;
            ((u0) owner).c(newCursor);
        }
    }


    public interface SuggestionsOwner {}

    public SuggestionsFilter(SuggestionsOwner adapter) {
        this.adapter = adapter;
    }
}
