package utils

import cyber.ru.model.FlagModel

/** The flag a player's header shows: the first of its flags, or null when it has none. */
fun List<FlagModel>.findFlag(): FlagModel? = firstOrNull()
