package logging;

import timber.log.Timber;

/**
 * The app's log as some of its classes write it: one shared tree that takes a tag and then lines,
 * written through Timber at debug level.
 */
public final class Logger2 {
    public static final Tree tree = new Tree();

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
    }
}
