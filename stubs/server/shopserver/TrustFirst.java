/*
 * Part of the server stand-in (see ShopServer), for the test run: surefire makes this listener
 * before the first test. It has the JVM trust the stand-in's certificate from then on, and has the
 * JDK set up its TLS tables now, with its own providers: set up later, inside a test, they would
 * meet the Conscrypt provider Robolectric adds, which refuses some of the JDK's EC curves
 * (ExceptionInInitializerError on the app's first TLS request).
 */
package shopserver;

import org.junit.runner.notification.RunListener;

import javax.net.ssl.SSLContext;

public final class TrustFirst extends RunListener {

    public TrustFirst() throws Exception {
        ShopServer.trust();
        SSLContext.getDefault().createSSLEngine();
    }
}
