/*
 * Subtype of ApolloCall for mutations that adds no members.
 */
package apollo.core;

public interface ApolloMutationCall<T> extends ApolloCall<T> {
}
