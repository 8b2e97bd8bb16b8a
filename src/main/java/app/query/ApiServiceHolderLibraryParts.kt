// The parts of ApiServiceHolder that R8 merged into it from libraries (ZXing's Reed-Solomon
// encoder, Gson's body converter, Measurement and Firebase pieces, a Retrofit/executor factory),
// as the release build holds them. They reach library internals that have no public API and
// nothing in the app reaches them, so this file stays out of the build (build/not-compiling.txt);
// ApiServiceHolder keeps the app's mappings.

package app.query

import androidx.appcompat.app.u_2
import api.Api
import app.calendar3.ModelMapper
import app.common.Strings
import app.di.MapperModule
import app.entity.FeedEntity
import bh.f_2
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import cyber.ru.App
import cyber.ru.custom.BooleanSerializer
import cyber.ru.custom.FeedSerializer
import cyber.ru.custom.TagTypesSerializer
import cyber.ru.enums.TagTypesEnum
import fg.e0_2
import fg.t_2
import fg.w_2
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import m7.a0_2
import m7.e3_2
import m7.o
/**
 * first and second hold whatever the chosen constructor stores, and each method casts them to the
 * types it needs, so a method called on a holder built by a different constructor throws
 * ClassCastException.
 */
class ApiServiceHolder : a0_2, f_2<Any?, Any?> {
    constructor(type: Int) {
        // Only type 1 and type 8 have their own branches; every other value falls to the else
        // branch.
        when (type) {
            1 -> {
                first = AtomicReference<Any?>()
                second = q.b_2<Any?, Any?>()
            }
            8 -> {
                val feedSerializer = FeedSerializer()
                // The same FeedSerializer instance is kept in second and registered with Gson for
                // FeedEntity below.
                second = feedSerializer
                val logging = rg.a_2(0)
                logging.c = rg.a_2.a_3.NONE
                val gsonBuilder = com.google.gson.d()
                gsonBuilder.b(BooleanSerializer(), Boolean::class.java)
                gsonBuilder.b(feedSerializer, FeedEntity::class.java)
                gsonBuilder.b(TagTypesSerializer(), TagTypesEnum::class.java)
                val clientBuilder = w_2.a_2()
                clientBuilder.c.add(logging)
                // The client shares the app-wide cookie manager, so requests made through this Api
                // send and store the same cookies as the rest of the app.
                clientBuilder.j = t_2(App.instance.cookieManager)
                val client = w_2(clientBuilder)
                val retrofitBuilder = bh.a0_2.b_2()
                retrofitBuilder.c(App.instance.environment.baseUrl)
                retrofitBuilder.b = client
                // Gson is built only after the Boolean, FeedEntity and TagTypesEnum adapters are
                // registered, so all three apply to every response this Api parses.
                val gson: Gson = gsonBuilder.a()
                retrofitBuilder.b(dh.a_2(gson))
                retrofitBuilder.a(ch.g_2())
                val api: Api = retrofitBuilder.d().b(Api::class.java)
                first = api
            }
            else -> {
                // For these types, first holds the executor and second is not set by this
                // constructor.
                val scheduledExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                first = scheduledExecutorService
            }
        }
    }

    constructor(module: MapperModule) {
        val mapper = ModelMapper(0)
        val holder = u_2(null as Strings?)
        first = mapper
        second = holder
    }

    constructor(field: bb.a_2) {
        first = field
        val generators = ArrayList<Any?>()
        second = generators
        // generators is seeded with one entry built from intArrayOf(1), so encode can read
        // generators[size - 1] before it has added any of its own.
        generators.add(bb.b_2(field, intArrayOf(1)))
    }

    constructor(source: v9.b_2) {
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = source
    }

    /**
     * Reads the response body as JSON with the stored adapter.
     */
    override fun a(value: Any?): Any? {
        val body = value as e0_2
        val gson = first as Gson
        var reader = body.c
        // The reader is created once and stored back in body.c, so a later call on the same body
        // reuses it instead of opening the byte stream again.
        if (reader == null) {
            val contentType = body.c()
            val charset = contentType?.a(yf.a_2.b)
            reader = e0_2.a_2(body.d(), charset ?: yf.a_2.b)
            body.c = reader
        }
        val jsonReader = wa.a_2(reader)
        jsonReader.d_3 = gson.j
        return try {
            val result = (second as TypeAdapter<*>).b(jsonReader)
            if (jsonReader.b0() != 10) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    override fun b(value: o): e3_2 {
        // second must be a String and first an e3_2 here.
        val copy = (first as e3_2).a()
        copy.e(second as String, value)
        return copy
    }

    /**
     * Fills the last [ecBytes] entries of [toEncode] with error correction codewords.
     */
    fun encode(toEncode: IntArray, ecBytes: Int) {
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // Example: a 10-entry toEncode with ecBytes 4 gives dataBytes 6, so entries 0..5 are read
        // and entries 6..9 are overwritten.
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = second as MutableList<bb.b_2>
        // Generators are cached across calls, and the list is only extended when ecBytes is not
        // yet a valid index. Example: with one entry and ecBytes 4, degrees 1..4 add four entries,
        // giving size 5. The range is fixed when the loop starts, even though add grows the list.
        if (ecBytes >= generators.size) {
            var lastGenerator = generators[generators.size - 1]
            for (degree in generators.size..ecBytes) {
                val field = first as bb.a_2
                val next = bb.b_2(field, intArrayOf(1, field.a[degree - 1 + field.f]))
                if (lastGenerator.a != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                lastGenerator = if (!lastGenerator.b() && !next.b()) {
                    val firstCoefficients = lastGenerator.b
                    val secondCoefficients = next.b
                    // The product loop pairs every coefficient x with every coefficient y. It
                    // combines each pair with lastGenerator.a.a and folds the result into
                    // product[x + y] with xor. Two 2-entry arrays therefore give a 3-entry
                    // product.
                    val product = IntArray(firstCoefficients.size + secondCoefficients.size - 1)
                    for (x in firstCoefficients.indices) {
                        val coefficient = firstCoefficients[x]
                        for (y in secondCoefficients.indices) {
                            val previous = product[x + y]
                            product[x + y] = lastGenerator.a.a(coefficient, secondCoefficients[y]) xor previous
                        }
                    }
                    bb.b_2(lastGenerator.a, product)
                } else {
                    lastGenerator.a.c
                }
                generators.add(lastGenerator)
            }
        }
        // This read is valid only because the block above guarantees generators.size > ecBytes.
        val generator = generators[ecBytes]
        val info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        val field = first as bb.a_2
        val infoPoly = bb.b_2(field, info).c(ecBytes, 1)
        if (infoPoly.a != generator.a) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.b()) {
            throw IllegalArgumentException("Divide by 0")
        }
        val polyField = infoPoly.a
        var quotient = polyField.c
        val generatorCoefficients = generator.b
        val generatorDegree = generatorCoefficients.size - 1
        // Because generatorDegree is size - 1, this index is always 0, so the first coefficient is
        // taken.
        val leadingCoefficient = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingCoefficient == 0) {
            throw ArithmeticException()
        }
        // The lookup depends only on the generator, so it is done once, outside the loop.
        val inverseLeading = polyField.a[polyField.d - polyField.b[leadingCoefficient] - 1]
        var remainder = infoPoly
        // Each round scales the generator by the remainder's element 0 times inverseLeading,
        // shifted by degreeDifference, and replaces the remainder with remainder.a(term). The loop
        // stops once the remainder has fewer coefficients than the generator, or when
        // remainder.b() is true.
        while (remainder.b.size - 1 >= generator.b.size - 1 && !remainder.b()) {
            val remainderCoefficients = remainder.b
            val degreeDifference = remainderCoefficients.size - 1 - (generator.b.size - 1)
            val remainderDegree = remainderCoefficients.size - 1
            val scale = infoPoly.a.a(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeading
            )
            val term = generator.c(degreeDifference, scale)
            val termField = infoPoly.a
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial = if (scale == 0) {
                termField.c
            } else {
                // The monomial holds scale at index 0 and zeros in its other degreeDifference
                // entries.
                val monomialCoefficients = IntArray(degreeDifference + 1)
                monomialCoefficients[0] = scale
                bb.b_2(termField, monomialCoefficients)
            }
            quotient = quotient.a(monomial)
            remainder = remainder.a(term)
        }
        val coefficients = remainder.b
        // A remainder shorter than ecBytes is padded at the front. Example: with ecBytes 4 and 3
        // coefficients, toEncode[dataBytes] is set to 0 and the coefficients fill dataBytes + 1
        // onward.
        val zeroCount = ecBytes - coefficients.size
        for (index in 0 until zeroCount) {
            toEncode[dataBytes + index] = 0
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + zeroCount, coefficients.size)
    }
}
