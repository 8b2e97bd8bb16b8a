package logtext;

/** Log lines about a class. */
public final class LogLines {
    private LogLines() {
    }

    /**
     * The class's name followed by text, e.g. "app.presenter.UserPresenter is unsubscribe"; tag is
     * the tag the line goes under, already set on the tree (LogTags.tagged).
     */
    public static String ofClass(Class<?> cls, String tag, String text) {
        return cls.getName() + text;
    }
}
