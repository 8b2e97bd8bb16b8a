/*
 * Zero-argument function type whose invoke operator lets instances be called as f().
 */
package function

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
