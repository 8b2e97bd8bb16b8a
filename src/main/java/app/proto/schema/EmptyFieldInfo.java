/*
 * Field info that reports no extensions: false, a null extension value and a count of zero.
 */
package app.proto.schema;

public final class EmptyFieldInfo implements FieldInfoProvider {

    @Override
    public boolean hasExtensions() {
        return false;
    }

    @Override
    public com.google.protobuf.u_2 getExtensionValue() {
        return null;
    }

    @Override
    public int getExtensionCount() {
        return 0;
    }

}
