package function

/** A function that takes 3 arguments. */
interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    /**
     * Being an operator, it is called as f(a, b, c).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
