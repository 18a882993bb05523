/*
 * Single-method test used by InstanceProvider.matches to accept or reject a binding for the
 * requesting target.
 */
package provider;

public interface Predicate<T> {
    boolean test(T t);
}
