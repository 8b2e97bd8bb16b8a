/*
 * Wraps an UnmodifiableStringList as a read-only List of String. Reads, size and iteration are
 * forwarded to the delegate at call time, so later changes in the delegate show through. The
 * mutating methods defined here, iterator add, remove and set and addByteString, throw
 * UnsupportedOperationException.
 */
package app.proto.schema;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList<String> implements UnmodifiableStringList, RandomAccess {
    public final UnmodifiableStringList delegate;

    public UnmodifiableLazyStringList(UnmodifiableStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public String get(int index) {
        // The delegate's element is cast to String, so a non-String element there fails with
        // ClassCastException.
        return (String) delegate.get(index);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new ListIterator<String>() {
            // This starts at the same index on the delegate's own list iterator, and every read
            // moves that iterator.
            public ListIterator<String> delegate = UnmodifiableLazyStringList.this.delegate.listIterator(index);

            @Override
            public void add(String obj) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }

            @Override
            public int nextIndex() {
                return this.delegate.nextIndex();
            }

            @Override
            public String previous() {
                return this.delegate.previous();
            }

            @Override
            public int previousIndex() {
                return this.delegate.previousIndex();
            }

            // Removal through the iterator is refused, which keeps the view read-only even though
            // the cursor belongs to the delegate.
            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String obj) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            public Iterator<String> delegate = UnmodifiableLazyStringList.this.delegate.iterator();

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public Object getByteString(int index) {
        // The delegate serves this directly, without the String cast that get applies.
        return delegate.getByteString(index);
    }

    @Override
    public void addByteString(FieldValue element) {
        throw new UnsupportedOperationException();
    }

    @Override// already unmodifiable, so the view is the list itself
    public UnmodifiableStringList getUnmodifiableView() {
        return this;
    }

    @Override
    public List<?> getUnderlyingElements() {
        // The delegate's result is returned directly rather than wrapped again.
        return this.delegate.getUnderlyingElements();
    }

}
