/*
 * Stand-in for the app's chat-service server (NetConfiguration.server_url), which can't be had
 * here. It answers the one API the app calls, POST YAChatManage/clientAPI/getAboutUsList, from a
 * data folder holding a file "<platformIdx>.json" per platform: the JSON array of that
 * platform's about-us entries, each with "title" and "toUrl".
 * Start it by itself: java -cp target/classes chatservice.ChatServiceStub <port> <data folder>
 */
package chatservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ChatServiceStub {

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/YAChatManage/clientAPI/getAboutUsList", exchange -> answer(exchange, dataDir));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path dataDir) throws IOException {
        String platformIdx = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "platformIdx");
        Path entries = platformIdx != null && platformIdx.matches("\\d+") ? dataDir.resolve(platformIdx + ".json") : null;
        String reply;
        if (entries != null && Files.isRegularFile(entries)) {
            reply = "{\"result\":\"1\",\"aboutUsList\":" + Files.readString(entries) + "}";
        } else {
            // GlobalConst.RESULT_ERROR_PARAM
            reply = "{\"result\":\"-1\",\"msg\":\"no about-us entries for platform " + platformIdx + "\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("chat-service stand-in on port " + args[0] + ", data from " + args[1]);
    }
}
