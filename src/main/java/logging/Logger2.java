package logging;

import timber.log.Timber;

/**
 * The app's log as some of its classes write it: one shared tree that takes a tag and then lines,
 * written through Timber at debug level.
 */
public final class Logger2 {
    public static final Tree tree = new Tree();

    /** The same shared tree, under the name some callers read it by. */
    public static final Tree instance = tree;

    /** The tag the next lines are written under, for callers that tag through the class. */
    public static Tree tag(String tag) {
        return tree.tag(tag);
    }

    /** One error line under the tag set last. */
    public static void e(String message) {
        tree.error(message);
    }

    private Logger2() {
    }

    public static final class Tree {
        private String tag;

        /** The tag the next lines are written under. */
        public Tree tag(String tag) {
            this.tag = tag;
            return this;
        }

        public void log(String message) {
            if (tag != null) {
                Timber.tag(tag);
            }
            Timber.d(message);
        }

        public void error(String message) {
            if (tag != null) {
                Timber.tag(tag);
            }
            Timber.e(message);
        }
    }
}
