package app.provider;

/** One item a Provider hands out. */
public interface Item {
}
