// Stand-in for the app's web service (which cannot be had here): an in-memory HTTP backend on plain JDK.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public class Backend {
	static final SecureRandom R = new SecureRandom();
	static final String AZ = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", JSON = "application/json; charset=utf-8";

	static class Acc { int id, seen; String token, name = "", last = ""; } // seen: last delivered note id
	// a competition (k 'c') or a one-entity (k 'o')
	static class Item { char k; int id, owner; String title, body, cc, code; long from, to, n; boolean en; }
	record Draw(int id, int owner, int comp, String title, String date, List<String> vals) {}
	record Note(int id, int owner, String title, String text) {}
	static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }

	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Map<String, Acc> tokens = new HashMap<>();
	private final Map<Integer, Item> comps = new LinkedHashMap<>(), ents = new LinkedHashMap<>();
	private final List<Draw> draws = new ArrayList<>();
	private final List<Note> notes = new ArrayList<>();
	private final List<Map<String, String>> contacts = new ArrayList<>();
	private final Set<String> codes = new HashSet<>();
	private final Map<String, byte[]> photos = new HashMap<>();
	private int compSeq, entSeq;

	private Backend(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(pool);
		server.start();
	}

	public static Backend start(int port) throws IOException { return new Backend(port); }
	public int port() { return server.getAddress().getPort(); }
	public void stop() { server.stop(0); pool.shutdownNow(); }

	public synchronized List<Map<String, String>> contacts() { return List.copyOf(contacts); }

	public static void main(String[] a) throws IOException {
		System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 8480).port());
	}

	private void handle(HttpExchange x) throws IOException {
		int code = 200;
		String type = JSON, path = x.getRequestURI().getPath(), host = x.getRequestHeaders().getFirst("Host");
		byte[] out;
		try {
			if (path.startsWith("/photo/")) {
				synchronized (this) { out = photos.get(path.substring(7)); }
				if (out == null) throw new Fail(404, "no photo");
				type = "image/png";
			} else {
				if (!x.getRequestMethod().equals("POST")) throw new Fail(405, "use POST");
				String act = path.replaceAll("^/+|/+$", "");
				Map<String, String> p = form(new String(x.getRequestBody().readAllBytes(), UTF_8));
				String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
				synchronized (this) { out = call(act, x.getRequestHeaders().getFirst("Authorization"), p, base).getBytes(UTF_8); }
				if (act.equals("screen")) type = "text/xml; charset=utf-8";
			}
		} catch (RuntimeException e) {
			code = e instanceof Fail f ? f.code : 500;
			out = obj("Error", e instanceof Fail ? e.getMessage() : "" + e).getBytes(UTF_8);
			type = JSON;
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		try (OutputStream o = x.getResponseBody()) { o.write(out); }
	}

	private String call(String act, String auth, Map<String, String> p, String base) {
		if (act.equals("register")) {
			Acc a = new Acc();
			byte[] t = new byte[16];
			R.nextBytes(t);
			a.id = tokens.size() + 1;
			a.token = HexFormat.of().formatHex(t);
			tokens.put(a.token, a);
			return obj("IDDeviceAccount", a.id, "Token", a.token);
		}
		Acc a = auth == null ? null : tokens.get(auth.trim());
		if (a == null) throw new Fail(401, "unknown token");
		Item c;
		switch (act) {
		case "screen": return screen(a, base);
		case "competition/create":
		case "competition/update": {
			boolean create = act.endsWith("create");
			c = create ? new Item() : mine(comps, a, p);
			String t = text(p, "title"), b = text(p, "body");
			long f = num(p, "valueFrom"), to = num(p, "valueTo"), n = num(p, "numberOfValues");
			byte[] ph = create ? photo(p, false) : null;
			if (create) {
				c.k = 'c';
				c.id = ++compSeq;
				c.owner = a.id;
				comps.put(c.id, c);
			}
			c.title = t; c.body = b; c.from = f; c.to = to; c.n = n;
			c.cc = p.getOrDefault("countryCode", "").trim();
			c.en = on(p);
			if (ph != null) photos.put("c" + c.id, ph);
			return obj("ID", c.id);
		}
		case "competition/photo": return setPhoto(mine(comps, a, p), p);
		case "competition/get":
			c = mine(comps, a, p);
			return obj("Title", c.title, "Body", c.body, "CountryCode", c.cc, "ValueFrom", "" + c.from, "ValueTo", "" + c.to,
				"NumberOfValues", "" + c.n, "Enabled", c.en ? "1" : "0", "Photo", url(base, c));
		case "competition/remove":
			c = mine(comps, a, p);
			comps.remove(c.id);
			photos.remove("c" + c.id);
			return obj("ID", c.id);
		case "competition/generate": return generate(mine(comps, a, p));
		case "oneentity/create":
		case "oneentity/update": {
			boolean create = act.endsWith("create");
			c = create ? new Item() : mine(ents, a, p);
			String t = text(p, "title"), b = text(p, "body");
			byte[] ph = create ? photo(p, false) : null;
			c.title = t; c.body = b; c.en = on(p);
			if (!create) return obj("ID", c.id);
			c.k = 'o';
			c.id = ++entSeq;
			c.owner = a.id;
			c.code = newCode();
			ents.put(c.id, c);
			if (ph != null) photos.put("o" + c.id, ph);
			return obj("ID", c.id, "PromotionalCode", c.code);
		}
		case "oneentity/photo": return setPhoto(mine(ents, a, p), p);
		case "oneentity/get":
			c = mine(ents, a, p);
			return obj("Title", c.title, "Body", c.body, "Enabled", c.en ? "1" : "0", "Photo", url(base, c), "PromotionalCode", c.code);
		case "contact": {
			contacts.add(Map.of("title", text(p, "title"), "body", text(p, "body"), "email", p.getOrDefault("email", "").trim(),
				"phone", p.getOrDefault("phone", "").trim(), "account", "" + a.id));
			return obj("ID", contacts.size());
		}
		case "promotionalcode":
			if (!codes.contains(p.getOrDefault("code", "").trim())) throw new Fail(404, "unknown code");
			return obj("Accepted", "1");
		case "profile/set":
			a.name = p.getOrDefault("name", a.name).trim();
			a.last = p.getOrDefault("lastName", a.last).trim(); // fall through
		case "profile/get": return obj("Name", a.name, "LastName", a.last);
		case "notifications": {
			StringBuilder s = new StringBuilder("[");
			for (Note n : notes)
				if (n.owner() == a.id && n.id() > a.seen) s.append(s.length() > 1 ? "," : "").append(obj("Title", n.title(), "Text", n.text()));
			a.seen = notes.size();
			return obj("Notifications", s.append(']'));
		}
		default: throw new Fail(404, "unknown action " + act);
		}
	}

	private String generate(Item c) {
		if (!c.en) throw new Fail(400, "competition is disabled");
		long span = c.to - c.from; // negative after overflow: a huge range
		if (c.n < 1 || c.n > 20 || c.from > c.to || span >= 0 && span < c.n - 1) throw new Fail(400, "cannot draw these numbers");
		Set<Long> got = new LinkedHashSet<>();
		while (got.size() < c.n) {
			long v = span >= 0 && span < Long.MAX_VALUE ? c.from + R.nextLong(span + 1) : R.nextLong();
			if (v >= c.from && v <= c.to) got.add(v);
		}
		List<String> vals = new ArrayList<>();
		for (long v : got) vals.add("" + v);
		draws.add(new Draw(draws.size() + 1, c.owner, c.id, c.title, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), vals));
		notes.add(new Note(notes.size() + 1, c.owner, c.title, "Winning numbers: " + String.join(", ", vals)));
		return obj(values(new ArrayList<>(), vals, true).toArray());
	}

	private String screen(Acc a, String base) {
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<screen>\n");
		String da = (a.name + " " + a.last).trim();
		row(s, 0, 44, 6, "Home", "{}");
		row(s, a.id, 11, 1, "My data", obj("Name", a.name, "LastName", a.last, "Photo", ""));
		row(s, 0, 37, 4, "Your competitions", "{}");
		row(s, 0, 49, 6, "New competition", "{}");
		for (Item c : comps.values())
			if (c.owner == a.id)
				row(s, c.id, 48, 6, c.title, obj("IDOneEntity", c.id, "DA_Name", da, "DA_Photo", "", "Photo", url(base, c), "Title", c.title,
					"BodyShort", c.body.length() > 40 ? c.body.substring(0, 40) + "..." : c.body, "Body", c.body,
					"AllowsToGenerateNumbers", c.en ? "1" : "0", "ShowCannotGenerateNumbers", c.en ? "0" : "1",
					"Enabled", c.en ? "Enabled" : "Disabled", "CanModify", "1", "CanDelete", "1"));
		row(s, 0, 38, 4, "History", "{}");
		for (int i = draws.size() - 1; i >= 0; i--) {
			Draw d = draws.get(i);
			if (d.owner() == a.id)
				row(s, d.id(), 62, 10, d.title(), obj(values(new ArrayList<>(List.of("IDOneEntity", d.comp(), "EntryDate", d.date(),
					"CompetitionDescription", d.title())), d.vals(), false).toArray()));
		}
		row(s, 0, 45, 4, "Your entries", "{}");
		row(s, 0, 27, 6, "New entry", "{}");
		for (Item e : ents.values())
			if (e.owner == a.id)
				row(s, e.id, 26, 6, e.title, obj("IDOneEntity", e.id, "DA_Name", da, "DA_Photo", "", "Photo", url(base, e), "Title", e.title,
					"Body", e.body, "Enabled", e.en ? "Enabled" : "Disabled", "CanModify", "1", "CanDelete", "0"));
		row(s, 0, 39, 4, "Notifications", "{}");
		for (int i = notes.size() - 1; i >= 0; i--) {
			Note n = notes.get(i);
			if (n.owner() == a.id) row(s, n.id(), 23, 5, n.text(), obj("Title", n.title(), "Text", n.text()));
		}
		row(s, 0, 19, 9, "Enter a promotional code", "{}");
		row(s, 0, 40, 4, "Your profile", "{}");
		row(s, 0, 47, 6, "About", "{}");
		row(s, 0, 50, 6, "How it works", "{}");
		row(s, 0, 51, 6, "Fair draws", "{}");
		row(s, 0, 46, 2, "Share and rate", "{}");
		return s.append("</screen>\n").toString();
	}

	static void row(StringBuilder s, int id, int type, int icon, String title, String json) {
		s.append("<item id=\"").append(id).append("\" type=\"").append(type).append("\" icon=\"").append(icon)
			.append("\" title=\"").append(xml(title)).append("\">").append(xml(json)).append("</item>\n");
	}

	// Value01..Value20 (and CaptionNN when captions) appended to kv
	static List<Object> values(List<Object> kv, List<String> vals, boolean captions) {
		for (int i = 0; i < 20; i++) {
			String nn = String.format("%02d", i + 1);
			kv.add("Value" + nn);
			kv.add(i < vals.size() ? vals.get(i) : "");
			if (!captions) continue;
			kv.add("Caption" + nn);
			kv.add(i < vals.size() ? "No. " + (i + 1) : "");
		}
		return kv;
	}

	private Item mine(Map<Integer, Item> m, Acc a, Map<String, String> p) {
		int id;
		try { id = Integer.parseInt(p.getOrDefault("id", "").trim()); } catch (NumberFormatException e) { throw new Fail(400, "bad id"); }
		Item i = m.get(id);
		if (i == null || i.owner != a.id) throw new Fail(404, "no such item");
		return i;
	}

	private String setPhoto(Item i, Map<String, String> p) {
		photos.put("" + i.k + i.id, photo(p, true));
		return obj("ID", i.id);
	}

	private String url(String base, Item i) {
		String key = "" + i.k + i.id;
		return photos.containsKey(key) ? base + "/photo/" + key + "?v=" + Integer.toHexString(Arrays.hashCode(photos.get(key))) : ""; // a new photo, a new URL
	}

	private String newCode() {
		String c;
		do {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < 8; i++) s.append(AZ.charAt(R.nextInt(AZ.length())));
			c = s.toString();
		} while (!codes.add(c));
		return c;
	}

	static boolean on(Map<String, String> p) { return "1".equals(p.get("enabled")); }

	static String text(Map<String, String> p, String k) {
		String v = p.getOrDefault(k, "").trim();
		if (v.isEmpty()) throw new Fail(400, k + " is empty");
		return v;
	}

	static long num(Map<String, String> p, String k) {
		try { return Long.parseLong(p.getOrDefault(k, "").trim()); } catch (NumberFormatException e) { throw new Fail(400, k + " is not a whole number"); }
	}

	static byte[] photo(Map<String, String> p, boolean need) {
		String v = p.getOrDefault("photo", "");
		if (v.isEmpty()) {
			if (need) throw new Fail(400, "photo is empty");
			return null;
		}
		try { return Base64.getDecoder().decode(v); } catch (IllegalArgumentException e) { throw new Fail(400, "photo is not base64"); }
	}

	static Map<String, String> form(String body) {
		Map<String, String> m = new HashMap<>();
		try {
			for (String kv : body.split("&")) {
				int i = kv.indexOf('=');
				if (!kv.isEmpty()) m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
		} catch (IllegalArgumentException e) { throw new Fail(400, "malformed form body"); }
		return m;
	}

	// JSON object from key/value pairs: String values quoted, anything else (numbers, arrays) written as is
	static String obj(Object... kv) {
		StringBuilder s = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2)
			s.append(i > 0 ? "," : "").append(q((String) kv[i])).append(':').append(kv[i + 1] instanceof String v ? q(v) : String.valueOf(kv[i + 1]));
		return s.append('}').toString();
	}

	static String q(String v) {
		StringBuilder s = new StringBuilder("\"");
		for (char c : v.toCharArray())
			if (c == '"' || c == '\\') s.append('\\').append(c);
			else if (c < 0x20 || c == 0x2028 || c == 0x2029) s.append(String.format("\\u%04x", (int) c));
			else s.append(c);
		return s.append('"').toString();
	}

	// XML text/attribute escaping; drops characters XML 1.0 does not allow
	static String xml(String v) {
		StringBuilder s = new StringBuilder();
		for (char c : v.toCharArray()) {
			int i = "&<>\"'".indexOf(c);
			if (i >= 0) s.append(new String[] {"&amp;", "&lt;", "&gt;", "&quot;", "&apos;"}[i]);
			else if (c == '\t' || c == '\n' || c == '\r') s.append("&#").append((int) c).append(';');
			else if (c >= 0x20 && c < 0xFFFE) s.append(c);
		}
		return s.toString();
	}
}
