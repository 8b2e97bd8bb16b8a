package app.zenveria

import kotlin.jvm.internal.Lambda

object ZenveRiaReader2 : Lambda<CreateSeriesChatMessageMutation.CommentMutations>(1), (y1.j_2) -> CreateSeriesChatMessageMutation.CommentMutations {
	override fun invoke(reader: y1.j_2): CreateSeriesChatMessageMutation.CommentMutations {
		val FIELDS = CreateSeriesChatMessageMutation.CommentMutations.FIELDS
		// Both __typename and the created comment are required, so a null from the reader throws.
		val __typename = reader.g(FIELDS[0])!!
		// FIELDS[1] must be the comment field.
		return CreateSeriesChatMessageMutation.CommentMutations(__typename, reader.b(FIELDS[1], PlacementFieldsReader)!! as CreateSeriesChatMessageMutation.CommentCreate)
	}
}
