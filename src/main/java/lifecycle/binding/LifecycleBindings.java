/*
 * Maps the lifecycle event at which a subscription is bound to the event at which it should end.
 * Create ends at destroy, start at stop, resume at pause, pause at stop, and stop at destroy.
 */
package lifecycle.binding;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.OutsideLifecycleException;

import io.reactivex.functions.Function;

public final class LifecycleBindings {

    /**
     * Shared and stateless, so one instance serves every binding.
     */
    public static final Function<Lifecycle.Event, Lifecycle.Event> unbindMapper = new Function<Lifecycle.Event, Lifecycle.Event>() {
        @Override
        public final Lifecycle.Event apply(Lifecycle.Event event) {
            switch (event) {
                case ON_CREATE:
                    return Lifecycle.Event.ON_DESTROY;
                case ON_START:
                    return Lifecycle.Event.ON_STOP;
                case ON_RESUME:
                    return Lifecycle.Event.ON_PAUSE;
                case ON_PAUSE:
                    return Lifecycle.Event.ON_STOP;
                case ON_STOP:
                    return Lifecycle.Event.ON_DESTROY;
                // There is no later event after ON_DESTROY to unbind at. Any other value, such as
                // ON_ANY, reaches the default branch and throws UnsupportedOperationException.
                case ON_DESTROY:
                    throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
                default:
                    throw new UnsupportedOperationException("Binding to " + event + " not yet implemented");
            }
        }
    };
}
