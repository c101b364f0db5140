// Stand-in for a telephone exchange station, which can't be had here: a TCP listener of the
// station protocol that answers a line "BINARYMODE-<password>" with "BINARYMODE-OK" when the
// password matches and "BINARYMODE-ER" when it does not, then keeps the connection until the
// client closes it. Start: StationStandIn PASSWORD [PORT], the port defaults to 10011.
package NorteTia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class StationStandIn {

    public static void main(String[] args) throws IOException {
        start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 10011);
        System.out.println("station stand-in ready");
    }

    /** Listens on port of this machine; closing the returned socket stops it. */
    public static ServerSocket start(String password, int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(client, password)).start();
                } catch (IOException ex) {
                    // closed
                }
            }
        }).start();
        return server;
    }

    private static void serve(Socket client, String password) {
        try (client; InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c != '\n' && c != '\r') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    String command = new String(line.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if (command.startsWith("BINARYMODE-")) {
                        String answer = command.equals("BINARYMODE-" + password) ? "BINARYMODE-OK\r\n" : "BINARYMODE-ER\r\n";
                        out.write(answer.getBytes(StandardCharsets.US_ASCII));
                        out.flush();
                    }
                    line.setLength(0);
                }
            }
        } catch (IOException ex) {
            // the client went away
        }
    }
}
