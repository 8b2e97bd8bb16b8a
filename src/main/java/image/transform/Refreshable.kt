/*
 * Declares a single no-argument refresh callback for implementers to provide.
 */
package image.transform

 interface Refreshable {
 fun refresh()
}
