/*
 * Enumerates the two grid modes, SINGLE and DOUBLE, with no attached data.
 */
package bracket

enum class GridMode {
    SINGLE, DOUBLE
}
