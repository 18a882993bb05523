package app.net.logging;

/** How much of each call the logging interceptor writes. */
public enum LoggingLevel {
    /** Nothing. */
    cancelable,
    /** The request line, and the response's status and time. */
    loading,
    /** Also the headers and the bodies. */
    fullscreen
}
