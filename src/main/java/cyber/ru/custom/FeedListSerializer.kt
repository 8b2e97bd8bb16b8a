package cyber.ru.custom

import app.entity.ArticleEntity
import app.entity.BaseEntity
import app.entity.BlogEntity
import app.entity.NewsEntity
import app.entity.PollEntity
import app.entity.VideoEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a feed item as the entity class its "type" field names: article, blog, video or poll;
 * news and any other type read as NewsEntity.
 */
class FeedListSerializer : JsonDeserializer<BaseEntity> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): BaseEntity {
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val cls = when (type) {
            "article" -> ArticleEntity::class.java
            "blog" -> BlogEntity::class.java
            "video" -> VideoEntity::class.java
            "poll" -> PollEntity::class.java
            else -> NewsEntity::class.java
        }
        // Registered for BaseEntity alone, so reading a subclass here does not come back to it.
        return context.deserialize(json, cls)
    }
}
