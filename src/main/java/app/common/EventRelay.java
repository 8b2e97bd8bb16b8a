package app.common;

import relay.RelaySubject;
import relay.SerializedRelay;

public final class EventRelay {
    public final io.reactivex.observables.a_2<Object> subject;

    public EventRelay() {
        RelaySubject relaySubject = new RelaySubject();
        // Wraps in SerializedRelay only when the relay is not one already, which avoids a double
        // wrap.
        io.reactivex.observables.a_2<Object> eventRelay = relaySubject instanceof SerializedRelay ? relaySubject : new SerializedRelay(relaySubject);
        this.subject = eventRelay;
    }

    public final void emit(Object obj) {
        this.subject.accept(obj);
    }

}
