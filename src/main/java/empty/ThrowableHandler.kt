package empty

class ThrowableHandler(private val mutex: eg.c_2) : qf.l_2(1), pf.l_2<Throwable, ff.j_2> {

    override fun invoke(it: Throwable): ff.j_2 {
        // The throwable itself is ignored; every failure passes null.
        mutex.a(null)
        return ff.j_2.a
    }
}
