package zenrovia.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;

/**
 * Small HTTP server for 网络.web: serves the files under a root directory (index.html for a
 * directory), one thread per connection, one request per connection.
 */
public class JavaWebServer {

	public interface ServerListener {
		void 服务器回调(String p1);
	}

	private final int port;
	private final int backlog;
	private ServerSocket server = null;
	private File root = null;

	/** backlog is the queue length of pending connections. */
	public JavaWebServer(int port, int backlog) {
		this.port = port;
		this.backlog = backlog;
	}

	/** Opens the port; a failure is printed and run then returns at once. */
	public void init(String rootDir) {
		try {
			// Made canonical so the prefix check in serve compares resolved paths, with ".." and
			// links already removed.
			root = new File(rootDir).getCanonicalFile();
			// If this throws, server stays null and run returns at once.
			server = new ServerSocket(port, backlog);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Accepts connections on the calling thread until the server socket closes. */
	public void run(final ServerListener listener) {
		// A failed accept is printed, and the loop keeps accepting while the socket is open.
		while (server != null && !server.isClosed()) {
			try {
				final Socket client = server.accept();
				new Thread() {
					public void run() {
						serve(client, listener);
					}
				}.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Answers one request and gives its target (path and query) to the listener. */
	private void serve(Socket client, ServerListener listener) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), "utf-8"));
			String line = reader.readLine();
			// The request line is method, target and version. With fewer than two parts, the
			// socket closes without an answer.
			String[] parts = line != null ? line.split(" ") : new String[0];
			if (parts.length < 2) {
				client.close();
				return;
			}
			while ((line = reader.readLine()) != null && line.length() > 0) {
				// the headers are not used
			}
			String target = parts[1];
			// The listener gets the raw target, before decoding, and is called even when the
			// answer is 404.
			listener.服务器回调(target);
			int query = target.indexOf('?');
			// The query is cut off before decoding, so an encoded %3F stays part of the file name.
			File file = new File(root, URLDecoder.decode(query < 0 ? target : target.substring(0, query), "utf-8")).getCanonicalFile();
			if (file.isDirectory()) {
				file = new File(file, "index.html");
			}
			OutputStream out = client.getOutputStream();
			// The separator suffix stops a sibling such as "rootX" from passing as inside root.
			// Only files below root pass.
			if (file.isFile() && file.getPath().startsWith(root.getPath() + File.separator)) {
				String type = URLConnection.guessContentTypeFromName(file.getName());
				// HTTP/1.0 with Content-Length and Connection: close gives one answer, and then
				// the socket closes.
				out.write(("HTTP/1.0 200 OK\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
						+ "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes("utf-8"));
				InputStream in = new FileInputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
			} else {
				out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("utf-8"));
			}
			out.flush();
			client.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
