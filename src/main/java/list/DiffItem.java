/*
 * Empty generic marker interface that declares no methods.
 */
package list;

public interface DiffItem<T> {}
