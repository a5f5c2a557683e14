/*
 * Robolectric tests for the 网络 helper of a Host's screen, run against real peers on the loopback
 * address: JDK HttpServer handlers for HTTP, and plain sockets for the stream and datagram
 * helpers. Each test builds its own Host through net(), starts a server on an ephemeral or free
 * port, and compares what the server saw, mostly echoed back by ECHO, with what the helper sent.
 * Work on background threads is watched by polling with await, and main-looper callbacks are
 * drained with ShadowLooper before they are checked.
 */
package zenrovia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import i.app.下载管理;
import i.app.下载管理器;
import i.app.套接字;
import i.game.Host;
import i.zenrovia.util.PacketUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** 网络 as a screen holds it, against servers started here on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	static final String L = "127.0.0.1";
	Host host;

	/**
	 * Creates a fresh Host and stores it in host, which file() and later checks read, so net()
	 * must run first.
	 */
	网络 net() {
		host = new Host(800, 480);
		return host.screen().网络;
	}

	/**
	 * Writes UTF-8 text to a path relative to the files directory, making parent folders, so
	 * helpers can find it by the same relative name.
	 */
	File file(String name, String text) throws Exception {
		File f = new File(host.activity.getFilesDir(), name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("utf-8"));
		return f;
	}

	/** A JDK server answering every request with h; returns its base url. */
	static String serve(HttpHandler h) throws Exception {
		// Port 0 lets the system pick a free port; the returned URL carries the port actually
		// bound.
		HttpServer s = HttpServer.create(new InetSocketAddress(L, 0), 0);
		s.createContext("/", h);
		s.start();
		return "http://" + L + ":" + s.getAddress().getPort();
	}

	static void reply(HttpExchange x, int code, byte[] body) throws java.io.IOException {
		// An empty body is announced with -1, the HttpServer way of sending no body; otherwise the
		// exact length is sent.
		x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		x.getResponseBody().write(body);
		x.close();
	}

	/** Answers "METHOD uri cookie content-type X body", or a redirect for /r*, 404 for /404, late for /slow. */
	static final HttpHandler ECHO = x -> {
		// Paths containing /r redirect: those ending in 7 answer 307 with the relative Location
		// e?to=1, the others 302 with the absolute /e?x=1.
		String p = x.getRequestURI().getPath();
		if (p.contains("/r")) {
			x.getResponseHeaders().add("Location", p.endsWith("7") ? "e?to=1" : "/e?x=1");
			reply(x, p.endsWith("7") ? 307 : 302, "moved".getBytes());
			return;
		}
		if (p.equals("/slow")) {
			// The 1.5 s pause makes any client read timeout shorter than that fail.
			try { Thread.sleep(1500); } catch (InterruptedException e) { }
		}
		var h = x.getRequestHeaders();
		// Missing headers print as null, so a plain GET echoes "GET /e null null null " with a
		// trailing space for the empty body.
		String s = x.getRequestMethod() + " " + x.getRequestURI() + " " + h.getFirst("Cookie") + " " + h.getFirst("Content-Type")
				+ " " + h.getFirst("X") + " " + new String(x.getRequestBody().readAllBytes(), "utf-8");
		reply(x, p.equals("/404") ? 404 : 200, s.getBytes("utf-8"));
	};

	/**
	 * Polls up to 400 times at 25 ms, about 10 s; the last poll's result is kept in ok so a
	 * condition met on the final try still passes.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		boolean ok = false;
		for (int i = 0; i < 400 && !(ok = done.getAsBoolean()); i++) {
			Thread.sleep(25);
		}
		assertTrue(ok);
	}

	static int freePort() throws Exception {
		// Binds an ephemeral port and releases it at once, giving a port that is very likely free
		// though not reserved.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	public void httpGetsAndPostsFormAndJson() throws Exception {
		网络 net = net();
		String u = serve(ECHO);
		// With no body the helper sends a GET with no cookie, content type or X header.
		assertEquals("GET /e null null null ", net.获取(u + "/e"));
		// The form is encoded in the given charset gbk (é becomes %A8%A6, space %20, slash %2F),
		// the cookie and extra header go along, and having a body makes it a POST.
		assertEquals("POST /e c=1 application/x-www-form-urlencoded; charset=gbk v k=a%20b%2F%A8%A6",
				net.获取(u + "/e", Map.of("k", "a b/é"), "c=1", "gbk", 2000, Map.of("X", "v"), null, null, null));
		// The header text is split into name: value lines and the line without a colon is dropped;
		// "put" is sent as PUT and the map as JSON.
		assertEquals("PUT /e null application/json; charset=utf-8 v {\"k\":1}",
				net.获取json(u + "/e", Map.of("k", 1), null, null, null, "X: v\nbad", "put", null, null));
	}

	@Test
	public void httpRedirectsAndFailures() throws Exception {
		网络 net = net();
		String u = serve(ECHO);
		// 302 turns a POST into a GET; 307 keeps it, with a path relative to the first url
		assertEquals("GET /e?x=1 null null null ", net.获取(u + "/r", "b"));
		// The relative Location e?to=1 resolves against /a/r307, so the POST body 2 reaches
		// /a/e?to=1.
		assertEquals("POST /a/e?to=1 null application/json; charset=utf-8 null 2", net.获取json(u + "/a/r307", 2, null));
		// The final false turns off following redirects, so the 302 body moved is returned.
		assertEquals("moved", net.获取(u + "/r", null, null, null, null, null, null, null, false));
		// An error status and a 300 ms timeout against /slow both yield null.
		assertNull(net.获取(u + "/404"));
		assertNull(net.获取(u + "/slow", null, null, null, 300));
		assertNull(net.获取json(u + "/404", "{}", null));
		// A missing upload file yields null; 下载 returns the HTTP status, leaves no file on 404,
		// and returns -1 when nothing listens on the port.
		assertNull(net.上传文件(u + "/e", "missing.txt", "f", null));
		assertEquals(404, net.下载(u + "/404", "dl/no.bin"));
		assertFalse(new File(host.activity.getFilesDir(), "dl/no.bin").exists());
		assertEquals(-1, net.下载("http://" + L + ":" + freePort() + "/x", "dl/no.bin"));
	}

	@Test
	public void uploadPostsMultipart() throws Exception {
		网络 net = net();
		file("up.txt", "file body");
		// Each form field and the file become parts of the multipart body, the file part named f
		// with the file's own name; r is the assertion message so a failure shows the echo.
		String r = net.上传文件(serve(ECHO) + "/e", "up.txt", "f", Map.of("note", "hi"), "c=2");
		assertTrue(r, r.startsWith("POST /e c=2 multipart/form-data; boundary="));
		assertTrue(r, r.contains("name=\"note\"\r\n\r\nhi\r\n"));
		assertTrue(r, r.contains("name=\"f\"; filename=\"up.txt\"\r\nContent-Type: application/octet-stream\r\n\r\nfile body\r\n--"));
	}

	@Test
	public void downloadWritesTheBody() throws Exception {
		网络 net = net();
		// The third argument makes the download a form POST, so the echo saved in dl/d.txt shows
		// that body.
		assertEquals(200, net.下载(serve(ECHO) + "/d", "dl/d.txt", "q"));
		assertEquals("POST /d null application/x-www-form-urlencoded; charset=utf-8 null q",
				Files.readString(new File(host.activity.getFilesDir(), "dl/d.txt").toPath()));
	}

	@Test
	public void visitStartsView() {
		网络 net = net();
		// Visiting a URL is expected to start an ACTION_VIEW activity whose data is that URL.
		net.访问("http://" + L + "/page");
		Intent i = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://" + L + "/page", i.getDataString());
	}

	@Test
	public void downloadManagerReportsStatus() {
		网络 net = net();
		List<Integer> seen = new ArrayList<>();
		// The request settings given here are read back from the shadow request; the listener
		// keeps only the status argument.
		下载管理 d = net.下载管理("http://" + L + "/f/game.zip", "Game", DownloadManager.Request.NETWORK_WIFI,
				DownloadManager.Request.VISIBILITY_VISIBLE, false, (id, status, done, total) -> seen.add(status));
		ShadowDownloadManager m = shadowOf((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE));
		ShadowDownloadManager.ShadowRequest r = shadowOf(m.getRequest(d.id));
		assertEquals("Game", r.getTitle().toString());
		assertTrue(r.getDestination().toString().endsWith("/Download/game.zip"));
		assertEquals(DownloadManager.Request.NETWORK_WIFI, r.getAllowedNetworkTypes());
		assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE, r.getNotificationVisibility());
		assertFalse(r.getAllowedOverRoaming());
		// Status changes reach the listener only when the main looper runs, so each change is
		// followed by idling it, the second idle also moving the clock 3 s on.
		r.setStatus(DownloadManager.STATUS_RUNNING);
		ShadowLooper.idleMainLooper();
		r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(List.of(DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_SUCCESSFUL), seen);
	}

	/** Serves data, honouring Range when ranged; records each Range asked for. */
	static String serveBytes(byte[] data, boolean ranged, List<String> ranges) throws Exception {
		// A Range header looks like bytes=s-e; substring(6) drops the bytes= prefix and the copy
		// takes s to e inclusive, hence e + 1. When not ranged the header is still recorded,
		// possibly null, and the whole body goes out with 200.
		return serve(x -> {
			String r = x.getRequestHeaders().getFirst("Range");
			ranges.add(r);
			if (!ranged) {
				reply(x, 200, data);
				return;
			}
			String[] se = r.substring(6).split("-");
			int s = Integer.parseInt(se[0]), e = Integer.parseInt(se[1]);
			x.getResponseHeaders().add("Content-Range", "bytes " + s + "-" + e + "/" + data.length);
			reply(x, 206, Arrays.copyOfRange(data, s, e + 1));
		});
	}

	String fetchInParts(网络 net, String url, String path, long[] progress) throws Exception {
		// Blocks until Complete or Error counts the latch down, failing after 10 s, and returns
		// the saved file path or "error " plus the message.
		CountDownLatch latch = new CountDownLatch(1);
		String[] end = new String[1];
		net.下载管理器(url, path, new 下载管理器.OnDownloadThreadsListener() {
			// Progress may be reported from several threads, so it is synchronized and keeps the
			// largest done value seen.
			public synchronized void Progress(long done, long total) {
				progress[0] = Math.max(progress[0], done);
				progress[1] = total;
			}
			public void Complete(String file) { end[0] = file; latch.countDown(); }
			public void Error(String message) { end[0] = "error " + message; latch.countDown(); }
		});
		assertTrue(latch.await(10, TimeUnit.SECONDS));
		return end[0];
	}

	@Test
	public void downloadManagerFetchesInParts() throws Exception {
		网络 net = net();
		byte[] data = new byte[20000];
		// Random(1) gives the same 20000 bytes on every run.
		new Random(1).nextBytes(data);
		List<String> ranges = Collections.synchronizedList(new ArrayList<>());
		long[] progress = new long[2];
		File f = new File(host.activity.getFilesDir(), "parts/big.bin");
		assertEquals(f.getPath(), fetchInParts(net, serveBytes(data, true, ranges) + "/big", "parts/big.bin", progress));
		assertArrayEquals(data, Files.readAllBytes(f.toPath()));
		assertArrayEquals(new long[] {20000, 20000}, progress);
		// One bytes=0-0 probe plus three parts: 20000 split in three gives 6666 bytes at 0-6665
		// and 6666-13331, the last part taking the rest up to 19999. The set ignores the
		// thread-dependent order and the size check rules out repeats.
		assertEquals(Set.of("bytes=0-0", "bytes=0-6665", "bytes=6666-13331", "bytes=13332-19999"), Set.copyOf(ranges));
		assertEquals(4, ranges.size());
	}

	@Test
	public void downloadManagerWithoutRangesOrFailing() throws Exception {
		网络 net = net();
		byte[] data = "whole".getBytes();
		List<String> ranges = new ArrayList<>();
		long[] progress = new long[2];
		String u = serveBytes(data, false, ranges);
		assertTrue(fetchInParts(net, u + "/w", "w.bin", progress).endsWith("/w.bin"));
		assertArrayEquals(data, Files.readAllBytes(new File(host.activity.getFilesDir(), "w.bin").toPath()));
		// A server that ignores Range gets a single request and the whole body is saved; a 404
		// ends in Error with a FileNotFoundException message.
		assertEquals(1, ranges.size());
		assertTrue(fetchInParts(net, serve(ECHO) + "/404", "no.bin", progress).startsWith("error java.io.FileNotFoundException"));
	}

	@Test
	public void webServerServesRootAndCallsBack() throws Exception {
		网络 net = net();
		file("www/index.html", "<p>hi</p>");
		// secret.txt lies outside the www root, for the escape check below.
		file("secret.txt", "no");
		int port = freePort();
		List<String> a = new ArrayList<>(), b = new ArrayList<>();
		// la records the path and whether it ran on the main looper; lb records only the path.
		网络.OnWebListener la = p -> a.add(p + (Looper.myLooper() == Looper.getMainLooper())), lb = b::add;
		网络.web w = net.web服务器(port, "www", la);
		String u = "http://" + L + ":" + port;
		String[] page = new String[1];
		// The server starts in the background, so the GET is retried until it answers; index.html
		// is served for the root path.
		await(() -> (page[0] = net.获取(u + "/?q=1")) != null);
		assertEquals("<p>hi</p>", page[0]);
		// The callback is posted to the main looper, so nothing is recorded until it idles; the
		// query string is part of the reported path.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("/?q=1true"), a);
		// a request outside root gets 404; the callback is read when the message is handled
		assertNull(net.获取(u + "/%2e%2e/secret.txt"));
		assertSame(la, w.取服务器回调());
		// Swapping the callback before idling sends the pending 404 report to lb, leaving a with
		// one entry.
		w.设服务器回调(lb);
		assertSame(lb, w.取服务器回调());
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("/%2e%2e/secret.txt"), b);
		assertEquals(1, a.size());
	}

	/** Records each Accept and each Message as "type text data". */
	static 套接字.OnMessagesListener record(List<String> got) {
		// Data is decoded with the platform charset and a null text prints as null.
		return new 套接字.OnMessagesListener() {
			public void Accept(套接字 s, 套接字.socketServer c) { got.add("accept"); }
			public void Message(套接字.socketServer c, int type, String text, byte[] data) {
				got.add(type + " " + text + " " + new String(data));
			}
		};
	}

	@Test
	public void socketsTalk() throws Exception {
		网络 net = net();
		List<String> sg = Collections.synchronizedList(new ArrayList<>()), cg = Collections.synchronizedList(new ArrayList<>());
		// 开始 on the server waits for clients, so it runs on a thread of its own, while the
		// client's 开始 returns on the test thread after connecting to the server's 本机端口.
		套接字 server = net.套接字(0, 0, 0, true, record(sg));
		new Thread(server::开始).start();
		套接字 client = net.套接字(L, server.本机端口(), 0, record(cg));
		client.开始();
		await(() -> server.连接总数() == 1 && sg.size() == 1);
		// The server-side connection's 端口 is the client's local port, so both ends see the same
		// TCP connection.
		assertEquals(client.本机端口(), server.连接(0).端口());
		// Type 0 sends raw bytes with no text, type 1 text that arrives as text and data, type 2 a
		// file by relative name (0 when missing) and type 3 bytes.
		assertEquals(1, client.输出("raw"));
		await(() -> sg.size() == 2);
		client.输出(1, "文字");
		await(() -> sg.size() == 3);
		file("a-very-long-file-name.txt", "file data");
		assertEquals(1, server.输出(2, "a-very-long-file-name.txt"));
		assertEquals(0, server.输出(2, "none.txt"));
		await(() -> cg.size() == 1);
		server.输出(3, "bytes");
		await(() -> cg.size() == 2);
		assertEquals(List.of("accept", "0 null raw", "1 文字 文字"), sg);
		// The file arrives with the text y-long-file-name.txt, the last 20 of the 25 characters of
		// its name.
		assertEquals(List.of("2 y-long-file-name.txt file data", "3 null bytes"), cg);
		// Closing the server drops its connections and the client then sees its socket closed.
		server.关闭();
		assertTrue(server.是否关闭());
		assertEquals(0, server.连接总数());
		await(client::是否关闭);
	}

	@Test
	public void socketsRestartClearAndSplitPackets() throws Exception {
		网络 net = net();
		List<String> sg = Collections.synchronizedList(new ArrayList<>());
		套接字 server = net.套接字(0, 2000, 0, true, record(sg));
		new Thread(server::开始).start();
		套接字 client = net.套接字(L, server.本机端口(), 0, record(new ArrayList<>()));
		client.开始();
		await(() -> server.连接总数() == 1);
		// 连接清空 drops every server-side connection, which the client sees as closed; 重启 then
		// reconnects it.
		server.连接清空();
		assertEquals(0, server.连接总数());
		await(client::是否关闭);
		client.重启();
		await(() -> server.连接总数() == 1 && !client.是否关闭());
		// no client within the server timeout: the server closes, 重启 opens it again
		await(server::是否关闭);
		new Thread(server::重启).start();
		await(() -> !server.是否关闭());
		// two packets in one write, then one packet larger than a read
		try (Socket s = new Socket(L, server.本机端口())) {
			OutputStream o = s.getOutputStream();
			byte[] big = new byte[20000];
			Arrays.fill(big, (byte) 'z');
			// encodePacket gives a header only, so each payload is appended after it; type 1
			// carries text, so ab shows as text and data, while type 5 gives null text.
			o.write(concat(PacketUtils.encodePacket("ab".getBytes(), 1, null), "ab".getBytes(),
					PacketUtils.encodePacket("c".getBytes(), 5, null), "c".getBytes()));
			o.write(concat(PacketUtils.encodePacket(big, 7, null), big));
			o.flush();
			await(() -> sg.size() == 6);
		}
		// The three accepts are the client, its reconnect and this raw socket.
		assertEquals(List.of("accept", "accept", "accept", "1 ab ab", "5 null c", "7 null " + "z".repeat(20000)), sg);
		// a read that ends inside the next packet's header, after a packet that began in a short rest
		byte[] b = new byte[100];
		Arrays.fill(b, (byte) 'b');
		try (Socket s = new Socket(L, server.本机端口())) {
			OutputStream o = s.getOutputStream();
			// The first write stops 8 bytes into the 100-byte payload, and the sleep makes the
			// rest arrive in a later read together with a third frame.
			o.write(concat(PacketUtils.encodePacket("ab".getBytes(), 1, null), "ab".getBytes(), PacketUtils.encodePacket(b, 7, null), Arrays.copyOf(b, 8)));
			o.flush();
			Thread.sleep(200);
			o.write(concat(Arrays.copyOfRange(b, 8, 100), PacketUtils.encodePacket("c".getBytes(), 5, null), "c".getBytes()));
			o.flush();
			await(() -> sg.size() == 10);
		}
		// Only entries after the first six are compared: the new socket adds one accept and three
		// messages.
		assertEquals(List.of("accept", "1 ab ab", "7 null " + "b".repeat(100), "5 null c"), sg.subList(6, 10));
		// the peer closes within a packet: the server ends that connection
		client.关闭();
		await(() -> server.连接总数() == 0);
		Socket s = new Socket(L, server.本机端口());
		// Only 10 of the 100 announced payload bytes are sent, so the connection stays counted
		// until the socket closes mid-packet.
		s.getOutputStream().write(concat(PacketUtils.encodePacket(b, 7, null), Arrays.copyOf(b, 10)));
		await(() -> server.连接总数() == 1);
		s.close();
		await(() -> server.连接总数() == 0);
		server.关闭();
	}

	@Test
	public void socketsRestartAfterFailures() throws Exception {
		网络 net = net();
		List<String> sg = Collections.synchronizedList(new ArrayList<>());
		// busy holds the port so the server cannot bind it when built.
		ServerSocket busy = new ServerSocket(0);
		int port = busy.getLocalPort();
		// the port is taken: the server stays closed until 重启 finds it free
		套接字 server = net.套接字(port, 0, 0, true, record(sg));
		assertTrue(server.是否关闭());
		// 开始 on the closed server returns instead of waiting, so it is called on the test thread.
		server.开始();
		busy.close();
		// the first connect fails: 重启 connects
		套接字 client = net.套接字(L, port, 0, record(new ArrayList<>()));
		client.开始();
		assertTrue(client.是否关闭());
		// 重启 binds the now free port and waits for clients, so it runs on thread t, which the
		// later join expects to end once the server is closed.
		Thread t = new Thread(server::重启);
		t.start();
		await(() -> !server.是否关闭());
		client.重启();
		await(() -> server.连接总数() == 1 && sg.size() == 1);
		// a closed connection reconnects to the same address
		套接字.socketServer c = client.连接(0);
		c.关闭();
		await(() -> server.连接总数() == 0);
		// A single connection's 重启 returns true once reconnected, and its 输出 returns a boolean.
		assertTrue(c.重启());
		await(() -> server.连接总数() == 1);
		assertTrue(c.输出("again"));
		// sg reaches 3 through a second accept and the message; the close itself added nothing.
		await(() -> sg.size() == 3);
		// after 关闭, 重启 takes clients again
		server.关闭();
		t.join();
		await(client::是否关闭);
		new Thread(server::重启).start();
		await(() -> !server.是否关闭());
		client.重启();
		await(() -> server.连接总数() == 1 && sg.size() == 4);
		assertEquals(List.of("accept", "accept", "0 null again", "accept"), sg);
		server.关闭();
	}

	static int freeUdp() throws Exception {
		// Like freePort for UDP: the port is released before the helper binds it.
		try (DatagramSocket s = new DatagramSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Joins byte arrays so several frames go out in a single write.
	 */
	static byte[] concat(byte[]... parts) throws Exception {
		java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
		for (byte[] p : parts) {
			o.write(p);
		}
		return o.toByteArray();
	}

	@Test
	public void datagramsReachTheListener() throws Exception {
		网络 net = net();
		List<String> got = Collections.synchronizedList(new ArrayList<>());
		int p1 = freeUdp(), p2 = freeUdp();
		// Each listener reports the sender's host, port and payload, so both lines carry the local
		// port of the sending socket.
		net.数据报(p1, (h, port, data) -> got.add(h + " " + port + " " + new String(data)));
		net.数据报(L, 9, p2, (h, port, data) -> got.add(h + " " + port + " " + new String(data)));
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName(L))) {
			s.send(new DatagramPacket("one".getBytes(), 3, InetAddress.getByName(L), p1));
			await(() -> got.size() == 1);
			s.send(new DatagramPacket("two".getBytes(), 3, InetAddress.getByName(L), p2));
			await(() -> got.size() == 2);
			assertEquals(List.of(L + " " + s.getLocalPort() + " one", L + " " + s.getLocalPort() + " two"), got);
		}
	}
}
