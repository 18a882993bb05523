// Stand-in for the dependency-injection library's Factory under its shrunk name: a provider of one value.
package ooOO0o.oo00ooo;

public interface oo00ooo_2<T> {
    T get();
}
