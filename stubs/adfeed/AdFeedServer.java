// Stand-in for the publisher's ad feed server (the config and cross-promotion ads that c_AdManager fetches over HTTP), which can't be had here.
package adfeed;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves, on 127.0.0.1, the feed of stubs/adfeed/feed.json at /feed/com.valritor.crosswords.1
 * (c_AdManager.m_dataURL + its data name) and the PNG icons of stubs/adfeed/icons/ at
 * /feed/icons/NAME.png, where the feed's relative "icon" values point. Files are read from
 * stubs/adfeed under the working directory (the project root). Anything else answers 404.
 * Point the game at it with -Dcrosswords.adFeedUrl=URL, URL being what start returns.
 */
public class AdFeedServer {
	static final File DIR = new File("stubs/adfeed");

	/** Starts the server on the port (0: any free port); returns its feed URL, for crosswords.adFeedUrl. */
	public static String start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/feed/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = null;
			String type = "";
			if (path.equals("/feed/com.valritor.crosswords.1")) {
				file = new File(DIR, "feed.json");
				type = "application/json; charset=utf-8";
			} else if (path.startsWith("/feed/icons/") && path.endsWith(".png") && !path.contains("..")) {
				file = new File(DIR, path.substring("/feed/".length()));
				type = "image/png";
			}
			if (file == null || !file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed/";
	}

	/** Usage: AdFeedServer [port]; prints the feed URL and serves until killed. */
	public static void main(String[] args) throws Exception {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}
}
