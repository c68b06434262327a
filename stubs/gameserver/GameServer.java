package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's server: answers the diamond query (POST /diamond, JSON {"uid": ..}) with
 * the count it keeps for that uid, which starts at the count given on its command line.
 * Usage: GameServer PORT DIAMONDS (port 0 takes a free one).
 */
public class GameServer {
    public static HttpServer start(int port, int diamonds) throws IOException {
        Map<String, Integer> counts = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/diamond", exchange -> {
            Map<?, ?> body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            int count = counts.computeIfAbsent(String.valueOf(body.get("uid")), uid -> diamonds);
            byte[] reply = ("{\"respCode\":0,\"data\":{\"diamond\":" + count + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("game server on port " + server.getAddress().getPort());
    }
}
