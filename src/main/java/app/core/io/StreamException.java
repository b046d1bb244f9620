package app.core.io;

/**
 * A failure reading or writing a byte stream.
 */
public class StreamException extends Exception {

    public StreamException() {
        super();
    }

    public StreamException(String message) {
        super(message);
    }
}
