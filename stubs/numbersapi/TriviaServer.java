// Stand-in for the numbers trivia web service the app asks for a fact about a counter's value (the
// app's NumbersApi): a small HTTP server on this machine answering GET /{number} with a JSON fact
// it works out from the number (parity, prime factors, digit sum, square). Runs and tests start
// it and point the system property app.di.NetworkModule.BASE_URL_PROPERTY at url().
package numbersapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TriviaServer {
    private final HttpServer server;

    private TriviaServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on the loopback interface; port 0 takes any free port.
     */
    public static TriviaServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", TriviaServer::handle);
        server.start();
        return new TriviaServer(server);
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // Only a bare /{number} path is read and any query string is dropped, so /42/math or
        // /1/30/date get a 404 and ?json changes nothing; the public Numbers API serves those fact
        // types and sends plain text unless JSON is asked for.
        String path = exchange.getRequestURI().getPath().substring(1);
        int status;
        String body;
        try {
            long number = Long.parseLong(path);
            status = 200;
            // found is always true here, since every number gets a computed fact; the public
            // service can answer found false.
            body = "{\"text\":\"" + fact(number) + "\",\"number\":" + number
                    + ",\"found\":true,\"type\":\"trivia\"}";
        } catch (NumberFormatException e) {
            status = 404;
            body = "{\"error\":\"not a number: " + path.replace("\"", "") + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * For example: "12 is an even number with the prime factors 2 × 2 × 3, whose digits add up
     * to 3 and whose square is 144."
     */
    private static String fact(long number) {
        long magnitude = Math.abs(number);
        StringBuilder text = new StringBuilder().append(number)
                .append(magnitude % 2 == 0 ? " is an even" : " is an odd");
        List<Long> factors = primeFactors(magnitude);
        if (factors.size() == 1) {
            text.append(" prime number");
        } else if (factors.isEmpty()) {
            text.append(" number");
        } else {
            text.append(" number with the prime factors ");
            for (int i = 0; i < factors.size(); i++) {
                text.append(i == 0 ? "" : " \u00d7 ").append(factors.get(i));
            }
        }
        long digitSum = 0;
        for (char digit : Long.toString(magnitude).toCharArray()) {
            digitSum += digit - '0';
        }
        return text.append(", whose digits add up to ").append(digitSum)
                .append(" and whose square is ").append(Math.multiplyExact(number, number)).append('.').toString();
    }

    private static List<Long> primeFactors(long n) {
        List<Long> factors = new ArrayList<>();
        for (long p = 2; p * p <= n; p++) {
            while (n % p == 0) {
                factors.add(p);
                n /= p;
            }
        }
        if (n > 1) {
            factors.add(n);
        }
        return factors;
    }
}
