/*
 * Nine-parameter function type whose only member, apply, takes nine arguments of any type,
 * including null, and returns a list.
 */
package function

interface Function9<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, out R> : Function<R> {

    fun apply(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?
    ): List<*>
}
