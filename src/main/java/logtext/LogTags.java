package logtext;

import logging.Logger2;

/** Tags a log tree for the lines that follow. */
public final class LogTags {
    private LogTags() {
    }

    /** Sets tag on tree and returns it. */
    public static String tagged(Logger2.Tree tree, String tag) {
        tree.tag(tag);
        return tag;
    }
}
