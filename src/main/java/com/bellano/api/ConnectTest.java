/*
 * Checks whether the network works by fetching a few bytes from a fixed test URL, then reports the
 * outcome as a network log event. performConnectTestAndLog runs the check on a new thread, guarded
 * by the static isTesting and lastTestTime fields, which the worker resets when it is done.
 * performConnectRequest can also be called directly; it returns false on any error or non-2xx
 * status.
 */
package com.bellano.api;

import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.vegetaglass.Event;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class ConnectTest {
	private static final String LOG_TAG = "ConnectTest";
	/**
	 * Lazily created with double-checked locking; the volatile field makes the published instance
	 * visible to other threads.
	 */
	private static volatile ConnectTest instance = null;
	static volatile boolean isTesting = false;
	/**
	 * Time in ms when the last background check finished; the initial 0 lets the first check run
	 * at once.
	 */
	static volatile long lastTestTime = 0L;
	private static final String TEST_CONNECT_URL = "http://cdn.example/app/network/1.txt?t=";

	private ConnectTest() {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
		this.isTesting = false;
		this.lastTestTime = 0L;
	}

	public static ConnectTest getInstance() {
		if (instance == null) {
			synchronized(ConnectTest.class) {
				if (instance == null) {
					instance = new ConnectTest();
				}
			}
		}

		return instance;
	}

	final boolean performConnectRequest() {
		boolean connected = true;
		HttpURLConnection connection = null;
		InputStream stream = null;

		try {
			long startTime = System.currentTimeMillis();
			// The current time is appended as a query value so every request has a distinct URL,
			// alongside disabling caches.
			URL url = new URL("http://cdn.example/app/network/1.txt?t=" + startTime);
			connection = (HttpURLConnection)url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setRequestMethod("GET");
			int responseCode = connection.getResponseCode();
			// -1 means no valid HTTP response was read, which counts as failure.
			if (responseCode == -1) {
				throw new IOException("Could not retrieve response code from HttpUrlConnection.");
			}

			// Up to four bytes of the body are read; their content is not inspected, only that
			// reading succeeds.
			byte[] buffer = new byte[4];

			try {
				stream = connection.getInputStream();
			} catch (IOException e) {
				// A non-2xx status makes getInputStream throw, so the error stream is read instead
				// and the status is rejected below.
				stream = connection.getErrorStream();
			}

			if (stream != null) {
				stream.read(buffer);
			}

			if (responseCode < 200 || responseCode > 299) {
				throw new IOException("Failed Status Code");
			}

			long endTime = System.currentTimeMillis();
			Log.d("ConnectTest", "connect to http://cdn.example/app/network/1.txt?t= --- use = " + (endTime - startTime) + "ms");
		} catch (Throwable e) {
			e.printStackTrace();
			connected = false;
			return connected;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					;
				}
			}

		}

		return connected;
	}

	public synchronized void performConnectTestAndLog(final NetworkEvent event, final Map<String, Object> map) {
		long currentTimeMillis = System.currentTimeMillis();
		// Skips when a check is running or when 60000 ms or less have passed since the last one
		// ended. For example, a call 30 s after a finish does nothing.
		if (!this.isTesting && currentTimeMillis - this.lastTestTime > 60000L) {
			this.isTesting = true;
			(new Thread(new Runnable() {
				{
					try {
						Class<BreakPreverified> c = BreakPreverified.class;
					} catch (Throwable e) {
					}
				}

				public void run() {
					boolean networkAvailable = ConnectTest.this.performConnectRequest();
					Map<String, Object> extra = map;
					if (map == null) {
						extra = new HashMap<>();
					}

					// When the caller passes a map, that map itself is written to and gains the
					// networkAvailable entry.
					extra.put("networkAvailable", networkAvailable);
					Event networkLogEvent = Event.buildNetWork(event.mLogRequestPath, event.mSysCode, event.mRequestStart, event.mRequestStop, event.mRequestSize, event.mResponseSize, event.mBizCodeStr, event.mErrorMsg, event.mConnectivityType, extra);
					MGVegetaGlass.instance().onEvent(networkLogEvent);
					// Stamping the time before clearing isTesting makes the 60 s wait start from
					// completion.
					ConnectTest.lastTestTime = System.currentTimeMillis();
					ConnectTest.isTesting = false;
				}
			})).start();

		}
	}
}
