package app.ui

/** A setting whose change SettingsFragment hands to its host to apply. */
enum class Settings {
    /** The night-mode switch: the host restarts itself in the chosen theme. */
    NIGHT_MODE_CONTRAST,
}
