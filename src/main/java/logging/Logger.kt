package logging

/** Timber, under the name some handlers log through (Logger.tag, Logger.e). */
typealias Logger = timber.log.Timber
