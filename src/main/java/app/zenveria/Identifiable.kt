/*
 * Lets any implementing type expose a single string id.
 */
package app.zenveria

interface Identifiable {
    val id: String
}
