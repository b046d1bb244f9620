// Stand-in for Cronet's ExternalResolverWrapper (org.chromium.net): the host-to-address table that
// the app's HTTP DNS hands to Cronet's resolver. No Cronet is bundled (HttpDnsManager only calls
// this once org.chromium.net.ExternalResolver loads), so the table is kept here and nothing else
// reads it.
package org.chromium.net;

import java.util.HashMap;
import java.util.Map;

public final class ExternalResolverWrapper {

    private static final Map<String, String> TABLE = new HashMap<String, String>();

    private ExternalResolverWrapper() {
    }

    /** Maps the host to the address, replacing any earlier address for it. */
    public static synchronized void updateDns(String host, String ip) {
        TABLE.put(host, ip);
    }

    public static synchronized void clearDns() {
        TABLE.clear();
    }
}
