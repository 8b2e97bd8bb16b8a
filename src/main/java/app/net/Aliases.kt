package app.net

/** The REST envelope whatever its payload. */
typealias ApiResponse = cyber.ru.net.response.RawApiResponse

typealias ChatRepository = chat.ChatRepository
