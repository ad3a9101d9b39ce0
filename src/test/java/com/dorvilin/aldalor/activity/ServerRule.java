package com.dorvilin.aldalor.activity;

import com.dorvilin.aldalor.server.ClinicServer;

import org.junit.rules.ExternalResource;

/**
 * Runs the clinic server's stand-in for one test and points the JVM's HTTP proxy at it, so the
 * app's own addresses reach it. Use it as a @Rule field of a Robolectric test.
 */
public class ServerRule extends ExternalResource {
	private static final String[] KEYS = { "http.proxyHost", "http.proxyPort", "http.nonProxyHosts" };
	private final String[] saved = new String[KEYS.length];
	private ClinicServer server;

	@Override
	protected void before() throws Throwable {
		server = ClinicServer.start();
		for (int i = 0; i < KEYS.length; i++)
			saved[i] = System.getProperty(KEYS[i]);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		System.clearProperty("http.nonProxyHosts");
	}

	@Override
	protected void after() {
		for (int i = 0; i < KEYS.length; i++)
			if (saved[i] == null)
				System.clearProperty(KEYS[i]);
			else
				System.setProperty(KEYS[i], saved[i]);
		server.stop();
	}

	public ClinicServer server() {
		return server;
	}
}
