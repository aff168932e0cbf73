/*
 * STAND-IN for the weather service that the launcher's reload button fetches the forecast from
 * (the real service is not part of this project). It serves, on this machine's loopback address,
 * the forecast in the JSON shape the launcher reads, taken anew on every request from the data
 * file given on its command line, so each run shows the data given to it.
 *
 * Run:  java stubs/weatherservice/WeatherServer.java DATA.json [PORT]   (PORT defaults to 8765,
 * the port of the launcher's default weather service address, http://127.0.0.1:8765/forecast)
 */
package weatherservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class WeatherServer {
    public static final int DEFAULT_PORT = 8765;

    /**
     * Serves the data file at /forecast on the loopback address; port 0 takes a free one.
     */
    public static HttpServer start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast", exchange -> {
            byte[] body;
            int status;
            try {
                body = Files.readAllBytes(data);
                status = 200;
            } catch (IOException e) {
                body = ("no forecast: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
                status = 503;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        HttpServer server = start(data, port);
        System.out.println("weather stand-in: http://127.0.0.1:" + server.getAddress().getPort() + "/forecast serves " + data);
    }
}
