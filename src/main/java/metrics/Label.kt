/*
 * Holds a label text that may be null.
 */
package metrics

class Label(val text: String?)
