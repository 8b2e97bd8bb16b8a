/*
 * Reads CSV rows by collecting one physical line at a time and parsing it with a fresh
 * ParseStateMachine. When a line ends inside a quoted field, its text is held as dangling, the
 * next line is appended, and the joined text is parsed again from the start. Returns null at end
 * of input.
 */
package csv

import androidx.appcompat.app.u_2
import com.github.doyaaaaaken.kotlincsv.util.MalformedCSVException
import app.listener.LogListener
import parsing.CsvParser
import parsing.ParseState
import parsing.ParseStateMachine
import settings.CsvReaderContext

/**
 * 入力から [readRow] で CSV を1行ずつ読み込むクラス.
 */
class CsvReader(
    ctx: CsvReaderContext,
    source: BufferedCharSource,
    logger: LogListener,
) {
    private val context = ctx
    private val logger = logger
    private val stream = u_2(source)
    /**
     * Only holds the quote, delimiter and escape settings for each new state machine.
     */
    private val parser = CsvParser(ctx.quoteChar, ctx.delimiter, ctx.escapeChar)

    /**
     * Counts physical lines read, not rows returned; passed to the state machine with each
     * character.
     */
    private var rowCount = 0L

    /**
     * 1行読み込む関数
     */
    fun readRow(): List<String>? {
        var dangling = ""

        while (true) {
            val sb = StringBuilder()
            var readingRow: String? = null

            // 改行文字まで1文字ずつ読み込む
            while (true) {
                // -1 is end of input: text already gathered is still returned as the last line,
                // and an empty buffer gives null.
                val nullableReadingRow = (stream.d_3 as CharSource).read()
                readingRow = when (nullableReadingRow) {
                    -1 -> sb.toString().let { if (it.isEmpty()) null else it }
                    else -> {

                        val char = nullableReadingRow.toChar()
                        sb.append(char)

                        // 行の終端の判定
                        when {
                            char == '\n' -> Unit
                            char == '\u2028' || char == '\u2029' || char == '\u0085' -> Unit
                            char == '\r'
                            -> {
                                (stream.d_3 as CharSource).mark()
                                val next = (stream.d_3 as CharSource).read()
                                when {
                                    next == -1 -> Unit
                                    next.toChar() == '\n' -> sb.append('\n')
                                    else -> (stream.d_3 as CharSource).reset()
                                }
                            }

                            else -> {
                                continue
                            }
                        }
                        sb.toString()
                    }
                }
                break
            }
            rowCount++

            val csvRow = when {
                readingRow == null -> {
                    return when {
                        // Input ended inside an open quoted field, so the partial row is an error.
                        dangling.isNotEmpty() -> throw MalformedCSVException("\"$dangling\" on the tail of file is left on the way of parsing row")
                        else -> null
                    }
                }
                else -> when {
                    /** Adding readingRow to dangling */
                    dangling.isEmpty() -> readingRow
                    else -> dangling + readingRow
                }.let { line ->
                    val stateMachine = ParseStateMachine(parser.quoteChar, parser.delimiter, parser.escapeChar)
                    // Covers a one-character line, where zipWithNext never runs, so its only
                    // character is still read.
                    var lastCh: Char? = line.firstOrNull()
                    // 状態機械が先読みした文字数
                    var skipCount = 0L
                    line.zipWithNext { ch, nextCh ->
                        if (skipCount > 0L) {
                            skipCount--
                        } else {
                            // read returns how many characters it consumed; returning 2 sets
                            // skipCount to 1, skipping the lookahead it already used.
                            skipCount = stateMachine.read(ch, nextCh, rowCount) - 1L
                        }
                        lastCh = nextCh
                    }
                    val last = lastCh
                    // The last character gets a null lookahead unless the previous call already
                    // consumed it.
                    if (last != null && skipCount == 0L) {
                        stateMachine.read(last, null, rowCount)
                    }
                    // FIELD and QUOTE_END flush the field in progress, DELIMITER adds an empty
                    // trailing field, and QUOTED_FIELD yields null so the row continues.
                    when (stateMachine.state) {
                        ParseState.FIELD, ParseState.QUOTE_END -> {
                            stateMachine.fields.add(stateMachine.currentField.toString())
                            stateMachine.fields.toList()
                        }
                        ParseState.DELIMITER -> {
                            stateMachine.fields.add("")
                            stateMachine.fields.toList()
                        }
                        // 引用符の中で行が終わっている
                        ParseState.QUOTED_FIELD -> null
                        else -> stateMachine.fields.toList()
                    }
                }
            }

            when (csvRow) {
                null -> {
                    // 行が閉じていないので次の行と連結する
                    dangling += readingRow
                    // E.g. a,"b and c" on separate lines: the first parse ends quoted, then a,"b
                    // plus c" parses as one row.
                    continue
                }
                else -> return csvRow
            }
        }
    }

    private fun logMismatchedRow(rowNumber: Int, values: List<String>, firstRowFieldsNum: Int) {
        logger.log("skip miss matched row. [csv row num = ${rowNumber + 1}, fields num = ${values.size}, fields num of first row = $firstRowFieldsNum]")
    }
}
