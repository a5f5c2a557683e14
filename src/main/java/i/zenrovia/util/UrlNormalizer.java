package i.zenrovia.util;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a possibly relative http or https URL against a base URI into an absolute URL string.
 * It collapses "." and ".." segments, leaves out the default port and never copies the fragment.
 */
public final class UrlNormalizer {

	/** Returns the default port of {@code scheme}, or -1 if it is neither http nor https. */
	private static int defaultPort(String scheme) {
		return scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
	}

	/** Returns the index of the first non-whitespace character before {@code limit}, or {@code limit} if there is none. */
	private static int skipLeadingWhitespace(String input, int limit) {
		for (int pos = 0; pos < limit; pos++) {
			switch (input.charAt(pos)) {
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					continue;
				default:
					return pos;
			}
		}
		return limit;
	}

	/** Returns one past the last non-whitespace character in [pos, limit), or {@code pos} if there is none. */
	private static int skipTrailingWhitespace(String input, int pos, int limit) {
		for (int i = limit - 1; i >= pos; i--) {
			switch (input.charAt(i)) {
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					continue;
				default:
					return i + 1;
			}
		}
		return pos;
	}

	/** Resolves {@code url} against {@code baseUri} and returns the normalized http(s) URL string. */
	public static String resolve(URI baseUri, String url) {
		String input = url;
		String baseScheme = baseUri.getScheme();
		List<String> strings = new ArrayList<>();
		strings.add("");
		// Tab, LF, FF, CR and space are trimmed at both ends, and limit becomes the exclusive end
		// of the trimmed text. For "  /a  ", pos is 2 and limit is 4.
		int pos = skipLeadingWhitespace(input, input.length());
		int limit = skipTrailingWhitespace(input, pos, input.length());

		String scheme;
		// A colon counts only after a leading letter and scheme characters, so "a/b:c" has no
		// scheme because '/' stops the scan.
		int schemeDelimiter = schemeEnd(input, pos, limit);
		if (schemeDelimiter != -1) {
			// The scheme matches regardless of case but is written in lower case, so "HTTPS:"
			// becomes "https".
			if (input.regionMatches(true, pos, "https:", 0, 6)) {
				scheme = "https";
				pos += 6;
			} else if (input.regionMatches(true, pos, "http:", 0, 5)) {
				scheme = "http";
				pos += 5;
			} else throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + input.substring(0, schemeDelimiter) + "'");
		} else {
			if (baseScheme == null) throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but no colon was found");
			scheme = baseScheme;
		}

		// Authority.
		String host;
		int port;
		int slashCount = leadingSlashCount(input, pos, limit);
		// An authority is also read without slashes when the scheme differs from the base, so
		// "https:host/x" against an http base takes "host" as the host.
		if (slashCount >= 2 || !baseScheme.equals(scheme)) {
			// Read an authority if either:
			//  * The input starts with 2 or more slashes. These follow the scheme if it exists.
			//  * The input scheme is different from the base URI scheme.
			//
			// The structure of an authority is:
			//   username:password@host:port
			//
			// username, password and port are optional.
			int authorityStart = pos + slashCount;
			authorityLoop:
			while (true) {
				// Each '@' restarts the authority after it, so only text after the last '@' is
				// host and port. "a@b@c" gives host "c".
				pos = indexOfAny(input, authorityStart, limit, "@/\\?#");
				int code = pos != limit
					? input.charAt(pos)
					: -1;

				switch (code) {
					case '@':
						// Skip the user info; the host follows the '@'.
						authorityStart = pos + 1;
						continue;
					case -1:
					case 35:
					case 47:
					case 63:
					case '\\': {
						// Finished reading the authority.
						int portSeparator = findPortSeparator(input, authorityStart, pos);
						// A colon with nothing after it takes the default port, so "host:" gives
						// host "host" on port 80 for http.
						if (portSeparator + 1 < pos) {
							host = input.substring(authorityStart, portSeparator);
							port = parsePort(input, portSeparator + 1, pos);
							if (port == -1) {
								throw new IllegalArgumentException("Invalid URL port: \"" + input.substring(portSeparator + 1, pos) + "\"");
							}
						} else {
							host = input.substring(authorityStart, portSeparator);
							port = defaultPort(scheme);
						}
						if (host == null) {
							throw new IllegalArgumentException("Invalid URL host: \"" + input.substring(authorityStart, portSeparator) + "\"");
						}
						break authorityLoop;
					}
					default:
						continue;
				}
			}
		} else {
			// This is an input like "/foo/bar", "foo/bar", or "?baz".
			host = baseUri.getHost();
			// getPort returns -1 when the base has no explicit port.
			port = baseUri.getPort();
			if (port == -1) {
				port = defaultPort(scheme);
			}

			// Start from the base URI path segments.
			strings.clear();
			// Segments come from the base string, and its query and fragment are not used.
			strings.addAll(splitPath(baseUri.toString(), baseScheme));
		}

		// Resolve the path, ignoring "." and ".." segments. After this
		// pos points to the first character to exclude: either the '?' or '#' that starts the next
		// component, or the end of the input.
		int pathDelimiterOffset = indexOfAny(input, pos, limit, "?#");
		resolvePath(strings, input, pos, pathDelimiterOffset);
		pos = pathDelimiterOffset;

		List<String> queryParameters;
		if (pos < limit && input.charAt(pos) == '?') {
			int queryDelimiterOffset = indexOfChar(input, pos, limit, '#');
			pos++;
			queryParameters = parseQuery(input.substring(pos, queryDelimiterOffset));
		} else {
			queryParameters = null;
		}
		int queryState = 0;

		StringBuffer buffer = new StringBuffer()
			.append(scheme)
			.append("://")
			.append(host);

		// The port is left out only for http on 80 and https on 443. https on port 80 keeps ":80".
		if ((port != 80 || !scheme.equals("http")) && (port != 443 || !scheme.equals("https"))) {
			buffer.append(':')
				.append(port);
		}

		// Every segment is preceded by '/', so a trailing empty segment gives a trailing slash:
		// ["a", ""] becomes "/a/".
		for (String segment : strings) {
			buffer.append('/');
			buffer.append(segment);
		}

		// Add query parameters if any.
		if (queryParameters != null) {
			// Entries alternate name and value. State 0 writes the first name, 1 the value, and 2
			// each later name. A null value writes no '=', so ["a", "1", "b", null] becomes
			// "?a=1&b".
			for (String query : queryParameters) {
				if (queryState == 0) {
					buffer.append('?').append(query);
					queryState = 1;
				} else if (queryState == 1) {
					if (query != null) {
						buffer.append('=').append(query);
					}
					queryState = 2;
				} else if (queryState == 2) {
					buffer.append('&').append(query);
					queryState = 1;
				}
			}
		}

		return buffer.toString();
	}


	private static List<String> splitPath(String url, String scheme) {
		int pos = url.indexOf('/', scheme.length() + 3); // Skip the scheme's "://".
		List<String> paths = new ArrayList<>();
		if (pos == -1) {
			// No path: a single empty segment.
			paths.add("");
			return paths;
		}
		int limit = indexOfAny(url, pos, url.length(), "?#");

		while (pos < limit) {
			int segmentStart = pos + 1;
			pos = indexOfChar(url, segmentStart, limit, '/');
			paths.add(url.substring(segmentStart, pos));
		}
		return paths;
	}

	/**
	 * Performs path normalization ("." and ".." segments) and mutates {@code strings} into the resolved path.
	 *
	 * @param input the URL.
	 * @param pos the index of the first character of the path in input.
	 * @param limit the exclusive index of the last character of the path in input.
	 */
	private static void resolvePath(List<String> strings, String input, int pos, int limit) {
		// Base URL Example: http://host/a/b/c
		// Resolved URL Example: http://host/a/b/d/e/f
		// Base path segments: a, b, c
		// Resolved path segments: d, e, f

		if (pos == limit)
			// Empty path: keep the base path as-is.
			return;

		char c = input.charAt(pos);
		// A backslash starts an absolute path just as '/' does.
		if (c == '/' || c == '\\') {
			// The path is absolute. Start fresh.
			strings.clear();
			strings.add("");
			pos++;
		} else {
			// The path is relative. Replace the last path segment with an empty segment.
			strings.set(strings.size() - 1, "");
		}

		for (; pos < limit;) {
			int segmentEnd = indexOfAny(input, pos, limit, "/\\");
			boolean hasTrailingSlash = segmentEnd < limit;
			String chunk = input.substring(pos, segmentEnd);

			// Percent-encoded dots count in either case, so "%2E" and "%2e%2E" act as "." and
			// "..".
			boolean isDot = chunk.equals(".") || chunk.equalsIgnoreCase("%2e");
			boolean isDotDot = chunk.equals("..")
				|| chunk.equalsIgnoreCase("%2e.")
				|| chunk.equalsIgnoreCase(".%2e")
				|| chunk.equalsIgnoreCase("%2e%2e");
			if (!isDot) {
				if (isDotDot) {
					// A ".." segment. Remove the last path segment and leave an empty one in its
					// place so that the path keeps its trailing slash.
					String removed = strings.remove(strings.size() - 1);
					// ["a", "b", ""] with ".." becomes ["a", ""]. At the root, [""] stays [""], so
					// ".." never climbs above it.
					if (removed.isEmpty() && !strings.isEmpty()) {
						strings.set(strings.size() - 1, "");
					} else {
						strings.add("");
					}
				} else {
					// A regular path segment. Add it to the path segments.
					if (strings.get(strings.size() - 1).isEmpty()) {
						strings.set(strings.size() - 1, chunk);
					} else {
						strings.add(chunk);
					}
					if (hasTrailingSlash) {
						// The path segment has a trailing slash.
						strings.add("");
					}
				}
			}

			// The slash after a segment is skipped, and a segment ending at limit ends the loop.
			pos = hasTrailingSlash ? segmentEnd + 1 : segmentEnd;
		}
	}

	/** Returns the index of ':' in {@code input} or {@code -1} if {@code input} doesn't have a scheme. */
	private static int schemeEnd(String input, int pos, int limit) {
		// A scheme needs at least a letter and a ':'.
		if (limit - pos < 2) return -1;

		char c;
		// Is the first character a letter?
		c = input.charAt(pos);
		if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z')) return -1;

		// How long is the scheme?
		for (int remaining = pos + 1; remaining < limit; remaining++) {
			c = input.charAt(remaining);

			if ((c >= 'a' && c <= 'z')
				|| (c >= 'A' && c <= 'Z')
				|| (c >= '0' && c <= '9')
				|| c == '+'
				|| c == '-'
				|| c == '.') {
				continue;
			} else if (c == ':') {
				return remaining; // Scheme is good.
			}
			return -1; // Invalid character.
		}

		// No ':'; doesn't have a scheme.
		return -1;
	}

	private static List<String> parseQuery(String query) {
		// This list contains the query name and value entries.
		// It's key name [0], value [1], key name [2], etc.
		List<String> names = new ArrayList<>();
		// The loop also runs at pos equal to the length, so an empty query still yields one name
		// with a null value: "" gives ["", null].
		for (int pos = 0; pos <= query.length();) {
			int ampersandOffset = query.indexOf(38, pos);
			if (ampersandOffset == -1) ampersandOffset = query.length();
			int equalsSignOffset = query.indexOf(61, pos);

			// A value separator found past this entry's end belongs to a later entry, so this name
			// gets null.
			if (equalsSignOffset == -1 || equalsSignOffset > ampersandOffset) {
				names.add(query.substring(pos, ampersandOffset));
				names.add(null); // No value for this name.
			} else {
				names.add(query.substring(pos, equalsSignOffset));
				names.add(query.substring(equalsSignOffset + 1, ampersandOffset));
			}
			pos = ampersandOffset + 1;
		}
		return names;
	}

	/** Returns the number of {@code /} and {@code \} slashes starting at {@code pos}. */
	private static int leadingSlashCount(String input, int pos, int limit) {
		int slashCount = 0;
		while (pos < limit) {
			char c = input.charAt(pos);
			if (c == '\\' || c == '/') {
				slashCount++;
				pos++;
			} else {
				break;
			}
		}
		return slashCount;
	}

	/**
	 * Returns the index of the ':' that separates host and port between {@code pos} and {@code limit}, skipping
	 * bracketed IPv6 hosts. Returns {@code limit} if there is none.
	 */
	private static int findPortSeparator(String input, int pos, int limit) {
		for (; pos < limit; pos++) {
			switch (input.charAt(pos)) {
				case ':':
					return pos;
				case '[':
					// Colons inside brackets are skipped, and an unclosed '[' scans to limit.
					while (++pos < limit && input.charAt(pos) != ']') {
					}
					break;
				default:
					break;
			}
		}
		return limit;
	}

	/** Returns the index of the first instance of {@code delimiter} between {@code pos} and {@code limit}, or {@code limit}. */
	private static int indexOfChar(String input, int pos, int limit, char delimiter) {
		for (int i = pos; i < limit; i++)
			if (input.charAt(i) == delimiter) return i;
		return limit;
	}

	/** Returns the index of the first character of {@code delimiters} between {@code pos} and {@code limit}, or {@code limit}. */
	private static int indexOfAny(String input, int pos, int limit, String delimiters) {
		for (int i = pos; i < limit; i++)
			if (delimiters.indexOf(input.charAt(i)) != -1) return i;
		return limit;
	}

	/** Returns the parsed port number, or -1 if it is not a number or out of range. */
	private static int parsePort(String input, int pos, int limit) {
		try {
			int port = Integer.parseInt(input.substring(pos, limit));
			// Only 1 through 65535 are accepted, so port 0 is rejected.
			return (port > 0 && port <= 65535) ? port : -1;
		} catch (NumberFormatException unused) {
			return -1;
		}
	}
}
