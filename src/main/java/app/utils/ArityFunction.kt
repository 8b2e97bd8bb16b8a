/*
 * Function type that also reports how many parameters it takes.
 */
package app.utils

import kotlin.Function as ResultFunction

interface ArityFunction<R>: ResultFunction<R> {
    
    val arity:Int
}
