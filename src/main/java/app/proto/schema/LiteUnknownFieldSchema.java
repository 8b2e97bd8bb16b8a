/*
 * Adapts UnknownFieldSetLite to the UnknownFieldSchema operations. These read and replace a
 * message's unknown fields, size them with a cached result, merge two sets by concatenation, and
 * pass entries to a Writer. The methods take Object and cast it, so an argument of the wrong type
 * fails with ClassCastException.
 */
package app.proto.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import app.proto.schema.UnknownFieldSchema;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.Writer;

import java.util.Arrays;
import java.util.Objects;

public final class LiteUnknownFieldSchema extends UnknownFieldSchema {

    @Override
    public UnknownFieldSetLite a(Object message) {
        return ((GeneratedMessageLite) message).unknownFields;
    }

    @Override
    public int b(Object message) {
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) message;
        return fieldSet.a();
    }

    @Override
    public int c(Object message) {
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) message;
        int size = fieldSet.memoizedSerializedSize;
        if (size != -1) {// memoized, -1 means not computed yet
            return size;
        }
        // Each entry's size comes from its field number and its value. The field number is the tag
        // with its three wire-type bits dropped, so tag 26 gives field 3. The sum is cached, so
        // later calls return at once.
        size = 0;
        for (int i = 0; i < fieldSet.count; i++) {
            int fieldNumber = fieldSet.tags[i] >>> 3;
            FieldValue item = (FieldValue) fieldSet.objects[i];
            size += CodedOutputStream.a0(1) * 2
                    + CodedOutputStream.b0(2, fieldNumber)
                    + CodedOutputStream.G(3, item);
        }
        fieldSet.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void d(Object message) {
        // This only checks that the message has an unknown field set; a null set throws
        // NullPointerException.
        Objects.requireNonNull(((GeneratedMessageLite) message).unknownFields);
    }

    @Override
    public UnknownFieldSetLite e(Object other, Object target) {
        UnknownFieldSetLite otherFields = (UnknownFieldSetLite) other;
        UnknownFieldSetLite targetFields = (UnknownFieldSetLite) target;
        // An empty target leaves other to be returned as it is, with no copy made.
        if (!targetFields.equals(UnknownFieldSetLite.DEFAULT_INSTANCE)) {
            // append the fields of target after those of other
            int count = otherFields.count + targetFields.count;
            // With other holding 2 entries and target 3, the arrays grow to 5 and target's entries
            // land at indices 2 to 4, after other's entries.
            int[] tags = Arrays.copyOf(otherFields.tags, count);
            System.arraycopy(targetFields.tags, 0, tags, otherFields.count, targetFields.count);
            Object[] objects = Arrays.copyOf(otherFields.objects, count);
            System.arraycopy(targetFields.objects, 0, objects, otherFields.count, targetFields.count);
            otherFields = new UnknownFieldSetLite(count, tags, objects, true);
        }
        return otherFields;
    }

    @Override
    public void f(Object message, Object fields) {
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) fields;
        ((GeneratedMessageLite) message).unknownFields = fieldSet;
    }

    @Override
    public void g(Object message, Writer writer) {
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) message;
        Objects.requireNonNull(fieldSet);
        Objects.requireNonNull(writer);
        int arrayLength = fieldSet.count;
        // Entries go to the writer in stored order, each as its field number and value.
        for (int i = 0; i < arrayLength; i++) {
            int tag = fieldSet.tags[i];
            Object value = fieldSet.objects[i];
            writer.l(tag >>> 3, value);
        }
    }

    @Override
    public void h(Object message, Writer writer) {
        UnknownFieldSetLite fields = (UnknownFieldSetLite) message;
        fields.b(writer);
    }
}
