/*
 * Keeps one process-wide TCP connection in a static field and offers connect, write, read and
 * close on it. Each method reports failure through its return value instead of throwing. All
 * callers share that one connection, so the client thread's read loop and a stopThread call act on
 * the same socket.
 */
package NorteTia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public class JSMPSocket 
{

    private static Socket sock = null;


    public static boolean connect(String ip, int port) {
        boolean success = true;
        try {
            InetAddress addr = InetAddress.getByName(ip);
            SocketAddress sockaddr = new InetSocketAddress(addr, port);
            sock = new Socket();
            // The two-second limit applies only to opening the connection; later reads have no
            // timeout and block until data arrives, the stream ends or the socket is closed.
            sock.connect(sockaddr, 2000); //time out 2 sec
        } catch (UnknownHostException e1) {
            success = false;
        } catch (IOException e2) {
            success = false;
        }
        return success;
    }

    // Nothing to do here
    public static void setBinaryMode() {
    }


    public static void close() {
        if (sock != null) {
            try {
                sock.close();
            } catch (IOException ex) {
                //do nothing we are closing connection
            }
            // Clearing the field makes later write and read calls take their not-connected branch.
            sock = null;
        }
    }


    public static boolean write(byte[] Buffer) {
        if (sock == null) {
            assert false;
            return false; //not connected
        }
        OutputStream os;
        try {
            os = sock.getOutputStream();
        } catch (IOException e) {
            return false;
        }
        try {
            os.write(Buffer);
        } catch (IOException e) {
            return false;
        }
        return true;
    }


    public static int read(byte[] Buffer) {
        int rc = -1;
        if (sock == null) {
            assert false;
            return rc; //not connected
        }
        InputStream is;
        try {
            is = sock.getInputStream();
            rc = is.read(Buffer);
        } catch (IOException e) {
        }
        // Returns the number of bytes read, or -1 when not connected, at end of stream or after an
        // IOException, so callers treat all three as a lost connection.
        return rc;
    }
}
