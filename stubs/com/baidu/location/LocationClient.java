// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location). No location service
// or network is used: the location reported is the one set with setLocation (none by default, so
// nothing is reported and getLastKnownLocation answers null). While started, the client reports
// it to the registered listeners on the main thread, once per start, or every scan span when the
// option sets one of at least 1000 ms.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation configuredLocation;

    /** Sets the location every client reports from now on; null means no location. */
    public static void setLocation(BDLocation location) {
        configuredLocation = location;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation lastLocation;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = configuredLocation;
            if (location != null) {
                lastLocation = location;
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        ContextProvider.setServiceContext(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    /** Starts reporting; a second start while running changes nothing. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** The location last reported by this client, or null before the first report. */
    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }
}
