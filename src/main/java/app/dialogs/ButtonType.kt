package dialogs

/**
 * Each constant carries a fixed index: 0 for positive, 1 for negative, 2 for neutral.
 */
enum class ButtonType(val index: Int) {
    /** Used to get the positive button. */
    POSITIVE(0),
    /** Used to get the negative button. */
    NEGATIVE(1),
    /** Used to get the neutral button. */
    NEUTRAL(2);

    companion object
}
