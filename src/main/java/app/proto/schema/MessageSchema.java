package app.proto.schema;

import com.google.protobuf.Writer;

/** a schema provider for a single message class */
public interface MessageSchema<T> {

    /**
     * Takes Object rather than T, unlike the other methods; the caller must pass a message this
     * schema handles.
     */
    void writeTo(Object message, Writer output);

    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    boolean messagesEqual(T first, T second);

    int computeHashCode(T message);

    /** get the number of forwarded bytes if writeTo is invoked. */
    int getSerializedSize(T message);
}
