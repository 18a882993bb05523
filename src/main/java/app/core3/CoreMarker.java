package app.core3;

/**
 * Declares an empty marker interface with no methods or constants.
 */
public interface CoreMarker { }
