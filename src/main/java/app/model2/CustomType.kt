package app.model2

import com.apollographql.apollo.api.ScalarType

/**
 * The custom scalars the operations read: ID as a String; URL and TimeSecond are left as the
 * JSON value (kotlin.Any), since no custom adapter is registered for them.
 */
enum class CustomType : ScalarType {
	ID {
		override fun typeName(): String = "ID"

		override fun className(): String = "kotlin.String"
	},

	URL {
		override fun typeName(): String = "URL"

		override fun className(): String = "kotlin.Any"
	},

	TIMESECOND {
		override fun typeName(): String = "TimeSecond"

		override fun className(): String = "kotlin.Any"
	};
}
