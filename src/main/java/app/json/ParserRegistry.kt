/*
 * Holds the list of available response parsers.
 */
package app.json

class ParserRegistry(val parsers: List<ResponseParser>)
