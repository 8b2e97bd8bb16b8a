package views

/**
 * A screen that names itself for analytics events, such as "match/42/0/stats".
 */
interface ScreenNameProvider {
    fun getScreenName(): String
}
