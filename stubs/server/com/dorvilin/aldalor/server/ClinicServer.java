// Stands in for the clinic's server (WebServices2, its upload hosts and podcast feeds), which can't be had.
package com.dorvilin.aldalor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves clinic 35 from clinic35.json plus what the app has posted. The app's addresses stay as
 * they are: requests arrive through the HTTP proxy with absolute URIs.
 */
public class ClinicServer {
	static final String API = "/apps/WebServices2/";
	static final List<String> UPLOAD_HOSTS = Arrays.asList("www.app-backend.example", "www.clinicapp.example",
			"www.clinic-images.example");
	static final String FEEDS = "feeds.clinic-feeds.example";
	static final String PASSWORD_SENT = "We have received your request and will email you with a password to our seminar shortly";

	final HttpServer http;
	final JSONObject data;
	final Map<String, List<Map<String, String>>> posts = new HashMap<>();
	final List<JSONObject> weighIns = new ArrayList<>();

	ClinicServer(JSONObject data) throws IOException {
		this.data = data;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server on the loopback address, on a free port, with clinic35.json. */
	public static ClinicServer start() throws IOException {
		try (InputStream in = ClinicServer.class.getResourceAsStream("/clinic35.json")) {
			return new ClinicServer(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The live data: replies read it at each request. */
	public JSONObject data() {
		return data;
	}

	/** The form fields of each POST to the given endpoint, in order. */
	public synchronized List<Map<String, String>> requests(String endpoint) {
		return new ArrayList<>(posts.getOrDefault(endpoint, new ArrayList<>()));
	}

	void handle(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").split(":")[0];
		String path = uri.getPath();
		String name = path.replaceAll("/+$", "");
		name = name.substring(name.lastIndexOf('/') + 1);
		String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] body = null;
		String type = "application/json";
		try {
			synchronized (this) {
				if (host.equals("www.app-backend.example") && path.startsWith(API)) {
					Object r = api(name, record(name, form));
					if (r != null)
						body = new JSONObject().put("response", r).toString().getBytes(StandardCharsets.UTF_8);
				} else if (UPLOAD_HOSTS.contains(host) && path.startsWith("/apps/uploads/")) {
					type = "image/png";
					InputStream in = ClinicServer.class.getResourceAsStream("/images/" + name);
					if (in != null)
						try (in) {
							body = in.readAllBytes();
						}
				} else if (host.equals(FEEDS) && path.startsWith("/audio/")) {
					type = "audio/mpeg";
					body = new byte[] { 'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0 };
				} else if (host.equals("clinicapp.example") && path.equals("/apps/seminarvideo.mp4")) {
					type = "video/mp4";
					body = new byte[] { 0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0 };
				} else if (host.equals(FEEDS) && data.getJSONObject("feeds").has(name)) {
					type = "application/rss+xml";
					body = rss(name, data.getJSONObject("feeds").getJSONArray(name));
				}
			}
		} catch (JSONException | RuntimeException e) {
			body = null;
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
		ex.close();
	}

	Map<String, String> record(String endpoint, String form) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		posts.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(f);
		return f;
	}

	/** The "response" value for a WebServices2 endpoint, or null (404) for an unknown one. */
	Object api(String name, Map<String, String> f) throws JSONException {
		String user = f.get("user_id");
		boolean clinic = data.getString("clinic_id").equals(f.get("clinic_id"));
		switch (name) {
		case "bariatric":
		case "main_menu_last_login":
		case "surgeons":
		case "dietitian":
		case "contact":
		case "calendar":
		case "recipes":
		case "perioperative_diet":
		case "map":
			return clinic ? data.getJSONArray(name) : new JSONArray();
		case "my_journey":
			return data.getJSONArray(name);
		case "calendar_push": {
			JSONArray events = new JSONArray();
			String[] month = f.get("month").split("-");
			JSONArray days = data.getJSONArray(name);
			for (int i = 0; clinic && i < days.length(); i++)
				events.put(new JSONObject().put("title", days.getJSONObject(i).getString("title")).put("date",
						String.format("%s-%02d-%02d", month[1], Integer.parseInt(month[0]),
								Integer.parseInt(days.getJSONObject(i).getString("day")))));
			return events;
		}
		case "url":
			return content(clinic, f.get("menu_id"));
		case "discharge_paperwork": {
			Object c = content(clinic, f.get("menu_id"));
			if (c instanceof JSONObject && ((JSONObject) c).has("content_details")) {
				JSONObject page = new JSONObject(c.toString());
				JSONArray items = page.getJSONArray("content_details");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					String check = "0";
					for (Map<String, String> t : posts.getOrDefault("contant_check", new ArrayList<>()))
						if (t.get("user_id").equals(user) && t.get("discharge_id").equals(f.get("menu_id"))
								&& t.get("article_no").equals(item.getString("id")))
							check = t.get("message");
					item.put("check", check).put("check_id", item.getString("id"));
				}
				return page;
			}
			return c;
		}
		case "contant_check":
			return message(("1".equals(f.get("message")) ? "Checked: " : "Unchecked: ") + f.get("title"));
		case "appointment":
			return new JSONArray().put(message("Your appointment request \"" + f.get("title") + "\" for "
					+ f.get("from") + " to " + f.get("to") + " at " + f.get("place") + " has been sent."));
		case "weigh_me": {
			weighIns.add(0, new JSONObject().put("user_id", user).put("date", LocalDate.now().toString())
					.put("weight", f.get("weight")).put("note", f.get("note")));
			JSONArray mine = new JSONArray();
			for (JSONObject w : weighIns)
				if (w.getString("user_id").equals(user))
					mine.put(new JSONObject(w.toString()).put("user_id", null));
			return mine;
		}
		case "update_profile":
			return new JSONArray().put(message("Profile updated for " + f.get("fname")));
		case "seminarEmail1":
			for (Map<String, String> p : posts.getOrDefault("update_profile", new ArrayList<>()))
				if (clinic && p.get("user_id").equals(user))
					return "Thank You";
			return "Please complete your profile first";
		case "requestPassword":
			return clinic ? PASSWORD_SENT : "Unknown clinic";
		case "add_meal":
			return message("Saved " + f.get("item_name") + " for " + f.get("date"));
		case "add_water":
			return message("Saved water: " + f.get("url"));
		default:
			return null;
		}
	}

	Object content(boolean clinic, String menuId) throws JSONException {
		JSONObject c = clinic ? data.getJSONObject("url").optJSONObject(menuId) : null;
		return c != null ? c : "No content for menu " + menuId;
	}

	static JSONObject message(String text) throws JSONException {
		return new JSONObject().put("message", text);
	}

	static byte[] rss(String name, JSONArray episodes) throws JSONException {
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
				.append(name).append("</title>");
		for (int i = 0; i < episodes.length(); i++) {
			JSONObject e = episodes.getJSONObject(i);
			s.append("<item><title>").append(e.getString("title").replace("&", "&amp;")).append("</title><pubDate>")
					.append(e.getString("date")).append("</pubDate><enclosure url=\"http://").append(FEEDS)
					.append("/audio/").append(e.getString("file")).append(".mp3\" type=\"audio/mpeg\"/></item>");
		}
		return s.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
	}
}
