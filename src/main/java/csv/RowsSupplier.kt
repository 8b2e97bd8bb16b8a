/*
 * Each call returns CsvReader's next row, or null when input ends.
 */
package csv

class RowsSupplier(private val csvReader: CsvReader) : () -> List<String>? {
    override fun invoke(): List<String>? {
        return csvReader.readRow()
    }
}
