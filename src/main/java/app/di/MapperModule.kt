package app.di

/**
 * Selects the match-mapping constructor of ApiServiceHolder (callers pass null).
 */
class MapperModule
