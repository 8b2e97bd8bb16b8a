/*
 * Pairs fields with header names by position; extras are dropped, and duplicate names keep the
 * last value.
 */
package csv

import kotlin.jvm.internal.Ref

class HeaderMapper(private val headers: Ref.ObjectRef<List<String>>) : (List<String>) -> Map<String, String> {
    override fun invoke(fields: List<String>): Map<String, String> {
        return headers.element.zip(fields).toMap()
    }
}
