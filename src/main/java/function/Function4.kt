/*
 * Four-parameter function type with no members of its own, only contravariant parameters and a
 * covariant result.
 */
package function

interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>
