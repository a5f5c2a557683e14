package zenrovia.app;

import android.content.Intent;
import android.net.Uri;

import i.zenrovia.util.FilePaths;
import i.zenrovia.util.UrlEncoder;
import i.zenrovia.util.UrlNormalizer;
import i.zenrovia.util.ValueUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;

/**
 * Network base of 网络: HTTP requests, uploads and downloads run on the calling thread; a
 * failure is printed and gives null (xz: -1).
 *
 * Slots, the same for every overload of a method (a shorter overload passes null for the rest):
 * hq / hqjson: 1 url, 2 data (the body; hq form-encodes a Map, hqjson writes a Map as JSON, other
 * values are sent as their text; null: no body), 3 cookie, 4 charset (default utf-8),
 * 5 timeout in ms, 6 headers (a Map or "Name: value" lines), 7 method (default GET, POST with
 * data), 8 User-Agent, 9 false: do not follow redirects.
 * scwj: 1 url, 2 file, 3 form field name of the file, then hq's 2-3: 4 data (a Map of more form
 * fields), 5 cookie.
 * xz: 1 url, 2 file, then hq's 2-7: 3 data, 4 cookie, 5 charset, 6 timeout, 7 headers, 8 method.
 */
public class wl {
	private GameInfo gameInfo = null;

	public wl(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public String hq(Object p1) {
		return hq(p1, null, null, null, null, null, null, null, null);
	}
	public String hq(Object p1, Object p2) {
		return hq(p1, p2, null, null, null, null, null, null, null);
	}
	public String hq(Object p1, Object p2, Object p3) {
		return hq(p1, p2, p3, null, null, null, null, null, null);
	}
	public String hq(Object p1, Object p2, Object p3, Object p4) {
		return hq(p1, p2, p3, p4, null, null, null, null, null);
	}
	public String hq(Object p1, Object p2, Object p3, Object p4, Object p5) {
		return hq(p1, p2, p3, p4, p5, null, null, null, null);
	}
	public String hq(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
		try {
			String charset = p4 != null ? p4.toString() : "utf-8";
			// The same charset encodes the body and is named in Content-Type, so the two agree.
			byte[] body = p2 != null ? form(p2, charset).getBytes(charset) : null;
			// read throws on a status of 400 or more, so an error answer gives null rather than
			// its body.
			return read(open(p1, body, "application/x-www-form-urlencoded; charset=" + charset, p3, p5, p6, p7, p8, p9), charset);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String hqjson(Object p1, Object p2, Object p3) {
		return hqjson(p1, p2, p3, null, null, null, null, null, null);
	}
	public String hqjson(Object p1, Object p2, Object p3, Object p4) {
		return hqjson(p1, p2, p3, p4, null, null, null, null, null);
	}
	public String hqjson(Object p1, Object p2, Object p3, Object p4, Object p5) {
		return hqjson(p1, p2, p3, p4, p5, null, null, null, null);
	}
	public String hqjson(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
		try {
			String charset = p4 != null ? p4.toString() : "utf-8";
			// A Map is converted through org.json. Any other value is sent as its text without
			// being checked.
			String json = p2 instanceof Map ? new JSONObject((Map) p2).toString() : p2 != null ? p2.toString() : null;
			byte[] body = json != null ? json.getBytes(charset) : null;
			return read(open(p1, body, "application/json; charset=" + charset, p3, p5, p6, p7, p8, p9), charset);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Opens the url in the browser (ACTION_VIEW). */
	public void fw(Object p1) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(p1.toString()));
		// NEW_TASK lets the browser start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		gameInfo.context.startActivity(intent);
	}

	public String scwj(Object p1, Object p2, Object p3, Object p4) {
		return scwj(p1, p2, p3, p4, null);
	}
	/** Sends the file and the fields of p4 as multipart/form-data; returns the answer (utf-8). */
	public String scwj(Object p1, Object p2, Object p3, Object p4, Object p5) {
		try {
			File file = new File(FilePaths.resolvePath(gameInfo.context, p2.toString()));
			String boundary = "----" + System.currentTimeMillis();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (p4 instanceof Map) {
				for (Object e : ((Map) p4).entrySet()) {
					Map.Entry entry = (Map.Entry) e;
					// Field names and values are written as their text in UTF-8, whatever charset
					// hq would use.
					body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
							+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("utf-8"));
				}
			}
			// The file part comes last, after every field of p4.
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p3 + "\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("utf-8"));
			// copy closes both streams. Closing a ByteArrayOutputStream has no effect, so body can
			// still be written.
			copy(new FileInputStream(file), body);
			body.write(("\r\n--" + boundary + "--\r\n").getBytes("utf-8"));
			// p5 goes into open's cookie slot. No method is given, so with this body the verb is
			// POST.
			return read(open(p1, body.toByteArray(), "multipart/form-data; boundary=" + boundary, p5, null, null, null, null, null), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public int xz(Object p1, Object p2) {
		return xz(p1, p2, null, null, null, null, null, null);
	}
	public int xz(Object p1, Object p2, Object p3) {
		return xz(p1, p2, p3, null, null, null, null, null);
	}
	/** Saves the answer to the file when the status is 2xx; returns the HTTP status. */
	public int xz(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
		try {
			String charset = p5 != null ? p5.toString() : "utf-8";
			byte[] body = p3 != null ? form(p3, charset).getBytes(charset) : null;
			// Calls open rather than read, so the status is known before any body is read, and a
			// non-2xx answer returns its code instead of throwing.
			HttpURLConnection conn = open(p1, body, "application/x-www-form-urlencoded; charset=" + charset, p4, p6, p7, p8, null, null);
			int code = conn.getResponseCode();
			// A 3xx only gets here when there is no Location or 10 redirects have already been
			// followed. It is returned without saving.
			if (code / 100 == 2) {
				File file = new File(FilePaths.resolvePath(gameInfo.context, p2.toString()));
				// An existing file is overwritten, since FileOutputStream truncates it.
				file.getParentFile().mkdirs();
				copy(conn.getInputStream(), new FileOutputStream(file));
			}
			conn.disconnect();
			return code;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/** A Map becomes name=value&... encoded with UrlEncoder; anything else is sent as its text. */
	private static String form(Object data, String charset) throws IOException {
		if (!(data instanceof Map)) {
			// Text is sent without encoding, so it must already be in name=value&... form.
			return data.toString();
		}
		StringBuilder sb = new StringBuilder();
		for (Object e : ((Map) data).entrySet()) {
			Map.Entry entry = (Map.Entry) e;
			// Puts "&" only between pairs: {a=1, b=2} gives "a=1&b=2", in the Map's iteration
			// order.
			if (sb.length() > 0) {
				sb.append('&');
			}
			// String.valueOf writes a null key or value as the text "null".
			sb.append(UrlEncoder.urlEncode(String.valueOf(entry.getKey()), charset)).append('=')
					.append(UrlEncoder.urlEncode(String.valueOf(entry.getValue()), charset));
		}
		return sb.toString();
	}

	/**
	 * Sends the request and returns the connection once the status is known. Redirects (at most
	 * 10) are followed by hand, so http and https may change; UrlNormalizer resolves Location.
	 * Except for 307 and 308 the next request is a GET without body.
	 */
	private static HttpURLConnection open(Object url, byte[] body, String type, Object cookie, Object timeout,
			Object headers, Object method, Object agent, Object redirects) throws Exception {
		String address = url.toString();
		// A given method wins even when there is a body. Without one, a body means POST.
		String verb = method != null ? method.toString().toUpperCase() : body != null ? "POST" : "GET";
		for (int i = 0; ; i++) {
			HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
			// Off because the loop below follows redirects itself. HttpURLConnection does not
			// follow a switch between http and https.
			conn.setInstanceFollowRedirects(false);
			conn.setRequestMethod(verb);
			if (timeout != null) {
				// One value sets both the connect and the read timeout. 0 means no limit.
				conn.setConnectTimeout(ValueUtils.toInt(timeout));
				conn.setReadTimeout(ValueUtils.toInt(timeout));
			}
			if (cookie != null) {
				conn.setRequestProperty("Cookie", cookie.toString());
			}
			if (agent != null) {
				conn.setRequestProperty("User-Agent", agent.toString());
			}
			if (headers instanceof Map) {
				for (Object e : ((Map) headers).entrySet()) {
					Map.Entry entry = (Map.Entry) e;
					conn.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
				}
			} else if (headers != null) {
				for (String line : headers.toString().split("\n")) {
					int colon = line.indexOf(':');
					// A line with no colon, or one starting with a colon, is skipped.
					if (colon > 0) {
						// setRequestProperty replaces, so a later line with the same name wins.
						conn.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
					}
				}
			}
			if (body != null) {
				conn.setDoOutput(true);
				// Set after the given headers, so it overrides any Content-Type among them.
				conn.setRequestProperty("Content-Type", type);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// Sends the request if it has not been sent yet.
			int code = conn.getResponseCode();
			String location = conn.getHeaderField("Location");
			// i counts the redirects followed. After 10, the 3xx answer itself is returned.
			if (code / 100 != 3 || location == null || Boolean.FALSE.equals(redirects) || i >= 10) {
				return conn;
			}
			// The redirect's body is not read, and the connection is dropped before the next hop.
			conn.disconnect();
			// Cookie, headers and User-Agent are sent again on every hop, including one to another
			// host.
			address = UrlNormalizer.resolve(new URI(address), location);
			// 301, 302 and 303 become a GET without body. 307 and 308 repeat the method and the
			// body.
			if (code != 307 && code != 308) {
				verb = "GET";
				body = null;
			}
		}
	}

	/** The answer as text; a status of 400 or more throws. */
	private static String read(HttpURLConnection conn, String charset) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(conn.getInputStream(), out);
		// Disconnects only after the body has been read in full.
		conn.disconnect();
		return out.toString(charset);
	}

	/** Copies in to out and closes both. */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		// Both streams are closed here, so after copy a caller may only read out, as with a
		// ByteArrayOutputStream.
		in.close();
		out.close();
	}
}
