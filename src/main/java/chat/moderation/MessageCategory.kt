/*
 * Lists message categories, each carrying a Russian display label in text.
 */
package chat.moderation

enum class MessageCategory(val text: String) {
    Spam("спам"),
    Insult("оскорбления"),
    Racism("расизм"),
    ObsceneWord("мат"),
    Threats("угрозы")
}
