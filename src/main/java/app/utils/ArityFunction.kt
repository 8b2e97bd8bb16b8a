package app.utils

import functions.ResultFunction

/**
 * A result function that also reports how many parameters it takes.
 */
interface ArityFunction<R>: ResultFunction<R> {
    
    val arity:Int
}
