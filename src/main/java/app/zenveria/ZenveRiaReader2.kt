/*
 * Builds CreateSeriesChatMessageMutation.CommentMutations from a required __typename and the
 * object at FIELDS[1], which is read by PlacementFieldsReader. A null object throws at !!, and an
 * object of another type fails the cast to CommentCreate.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object ZenveRiaReader2 : Lambda<CreateSeriesChatMessageMutation.CommentMutations>(1), (ResponseReader) -> CreateSeriesChatMessageMutation.CommentMutations {
	override fun invoke(reader: ResponseReader): CreateSeriesChatMessageMutation.CommentMutations {
		val FIELDS = CreateSeriesChatMessageMutation.CommentMutations.FIELDS
		val __typename = reader.readString(FIELDS[0])!!
		return CreateSeriesChatMessageMutation.CommentMutations(__typename, reader.readObject(FIELDS[1], PlacementFieldsReader)!! as CreateSeriesChatMessageMutation.CommentCreate)
	}
}
