/*
 * Stand-in for the platform's server, which can't be had here: it answers only
 * YAChatManage/clientAPI/getAboutUs?platformId=N, from the data file aboutus/N.json beside it.
 * Run from the project's folder: java stubs/server/AboutUsServer.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AboutUsServer {
    static final Path DATA_DIR = Paths.get("stubs", "server", "aboutus");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/YAChatManage/clientAPI/getAboutUs", AboutUsServer::getAboutUs);
        server.start();
        System.out.println("Serving getAboutUs from " + DATA_DIR + " on 127.0.0.1:" + port);
    }

    static void getAboutUs(HttpExchange exchange) throws IOException {
        String platformId = queryValue(exchange.getRequestURI().getRawQuery(), "platformId");
        String reply;
        if (platformId == null || !platformId.matches("[0-9]+")) {
            reply = error("-1", "缺少或错误的参数 platformId");
        } else {
            Path file = DATA_DIR.resolve(platformId + ".json");
            reply = Files.exists(file) ? Files.readString(file) : error("-103", "平台 " + platformId + " 不存在");
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                + (reply.contains("\"result\":\"1\"") ? "aboutUsList" : reply));
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String queryValue(String query, String name) {
        if (query == null)
            return null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name))
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
        }
        return null;
    }

    static String error(String result, String msg) {
        return "{\"result\":\"" + result + "\",\"msg\":\"" + msg + "\"}";
    }
}
