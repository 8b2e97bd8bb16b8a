/*
 * Creates a view by loading the class named by the tag and calling one of its public constructors
 * by reflection. The (Context, AttributeSet) constructor is tried first, then the (Context) one;
 * the companion arrays hold those parameter-type lists. The listed reflection failures are printed
 * and give a null result, and any other exception is rethrown.
 */
package inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.reflect.InvocationTargetException

class ViewInflater : io.github.inflationx.viewpump.FallbackViewCreator {
    companion object {
        val CONTEXT_SIGNATURE: Array<Class<*>> = arrayOf(Context::class.java)
        val CONTEXT_ATTRS_SIGNATURE: Array<Class<*>> =
            arrayOf(Context::class.java, AttributeSet::class.java)
    }

    /**
     * Inflates view and passes in the attributeSet.
     *
     * @param name View tag name.
     * @param context Context to use for view.
     * @param attrs AttributeSet for the view.
     */
    override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return try {
            // A bare tag such as "TextView" has no package, so it fails here with
            // ClassNotFoundException and yields null; a class that is not a View throws
            // ClassCastException, which is rethrown.
            val clazz = Class.forName(name).asSubclass(View::class.java)
            val (constructor, args) = try {
                clazz.getConstructor(*CONTEXT_ATTRS_SIGNATURE.copyOf(2)) to arrayOf<Any?>(
                    context,
                    attrs
                )
            } catch (e: NoSuchMethodException) {
                // Reached only when the two-argument constructor is missing; if this one is
                // missing too, its NoSuchMethodException goes to the outer handler.
                clazz.getConstructor(*CONTEXT_SIGNATURE.copyOf(1)) to arrayOf<Any?>(context)
            }.apply { first.setAccessible(true) }

            constructor.newInstance(*args)
        } catch (e: Exception) {
            when (e) {
                is ClassNotFoundException -> e.printStackTrace()
                is NoSuchMethodException -> e.printStackTrace()
                is IllegalAccessException -> e.printStackTrace()
                is InstantiationException -> e.printStackTrace()
                is InvocationTargetException -> e.printStackTrace()
                else -> {
                    throw e
                }
            }
            null
        }
    }
}
