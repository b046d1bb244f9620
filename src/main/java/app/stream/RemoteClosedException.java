/*
 * Signals that a peer closed before the expected bytes arrived; readFully throws it with a message
 * giving the requested and received counts, and errorCode starts at 0.
 */
package app.stream;

import app.core.io.StreamException;

import com.brivazo.hotpatch.BreakPreverified;

public class RemoteClosedException
        extends StreamException {
    protected int errorCode = 0;

    public RemoteClosedException(String message) {
        super(message);
    }

    public RemoteClosedException() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
