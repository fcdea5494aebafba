// Stand-in for the SDK's ad-report backend, which can't be had here: an HTTP server on 127.0.0.1 that
// answers 200 to each report, prints its body as one line and keeps it in a queue for a caller in the same JVM.
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ReportServer
{
    public final BlockingQueue<String> reports = new LinkedBlockingQueue<String>();
    private final HttpServer server;

    public ReportServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                String body = scanner.hasNext() ? scanner.next().replace('\n', ' ') : "";
                System.out.println(body);
                reports.add(body);
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new ReportServer(port);
        System.out.println("report server listening on 127.0.0.1:" + port);
    }
}
