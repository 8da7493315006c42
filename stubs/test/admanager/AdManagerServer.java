// Stand-in for the ad-manager server behind http://ads.example/admanagerapi/, which can't be had here.
// On loopback it answers /admanagerapi/ with the JSON of show, imagesrc and link that its starter
// chooses, and every other path (the one imagesrc names) with the bytes of the given image.
// The app reaches it through the JVM's proxy settings http.proxyHost=127.0.0.1, http.proxyPort=PORT.
// Run: java stubs/test/admanager/AdManagerServer.java PORT SHOW IMAGESRC LINK IMAGE_FILE
package admanager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdManagerServer {
    public static HttpServer start(int port, String show, String imagesrc, String link, byte[] image) throws IOException {
        byte[] json = String.format("{\"show\":\"%s\",\"imagesrc\":\"%s\",\"link\":\"%s\"}", show, imagesrc, link)
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/admanagerapi/", exchange -> send(exchange, json));
        server.createContext("/", exchange -> send(exchange, image));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2], args[3], Files.readAllBytes(Paths.get(args[4])));
        System.out.println("Ad-manager stand-in on 127.0.0.1:" + args[0]);
    }
}
