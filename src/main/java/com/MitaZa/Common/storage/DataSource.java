package com.MitaZa.Common.storage;

import android.graphics.Bitmap;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's web service at a base URL: each call posts name/value pairs to an action.
 */
public final class DataSource {
	final String url;

	public DataSource(String url) {
		this.url = url;
	}

	/**
	 * The answer's text, or null when the call failed or was refused. A Bitmap value is sent as
	 * base64 PNG.
	 */
	public String post(String action, String auth, Object... pairs) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < pairs.length; i += 2) {
				Object v = pairs[i + 1];
				if (v instanceof Bitmap) {
					ByteArrayOutputStream png = new ByteArrayOutputStream();
					((Bitmap) v).compress(Bitmap.CompressFormat.PNG, 100, png);
					v = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
				}
				form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(v == null ? "" : v.toString(), "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(url + "/" + action).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(30000);
			c.setDoOutput(true);
			if (auth != null) {
				c.setRequestProperty("Authorization", auth);
			}
			c.getOutputStream().write(form.toString().getBytes("UTF-8"));
			if (c.getResponseCode() != 200) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = c.getInputStream()) {
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0; ) {
					body.write(b, 0, n);
				}
			}
			return body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The answer as a JSON object, or null.
	 */
	public JSONObject json(String action, String auth, Object... pairs) {
		try {
			String s = post(action, auth, pairs);
			return s == null ? null : new JSONObject(s);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
