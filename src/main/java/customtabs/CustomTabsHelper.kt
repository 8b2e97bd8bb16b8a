package customtabs

/**
 * The browser package that opens Custom Tabs, found once by StreamLauncher.openLink and kept for
 * the process; null until found, or when no installed browser supports Custom Tabs.
 */
object CustomTabsHelper {
    var packageNameToUse: String? = null
}
