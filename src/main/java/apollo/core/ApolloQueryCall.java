/*
 * Subtype of ApolloCall for queries that declares no further members.
 */
package apollo.core;

public interface ApolloQueryCall<T> extends ApolloCall<T> {
}
