/*
 * Declares paired subscribe and unsubscribe calls, each taking an Activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivitySubscriber {

    void subscribe(Activity activity);

    void unsubscribe(Activity activity);

}
