package app.common;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

public final class EventRelay {
    public final Relay<Object> subject;

    public EventRelay() {
        Relay<Object> relaySubject = PublishRelay.create();
        // toSerialized wraps in SerializedRelay only when the relay is not one already, which
        // avoids a double wrap.
        Relay<Object> eventRelay = relaySubject.toSerialized();
        this.subject = eventRelay;
    }

    public final void emit(Object obj) {
        this.subject.accept(obj);
    }

}
