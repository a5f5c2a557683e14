package i.app;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Reads one connection of 套接字 and hands each read to socketServer.readPacket; when the
 * peer closes the connection, or reading fails, the connection is closed and the thread ends.
 */
public class ReadTask extends Thread {

    private final 套接字.socketServer server;

    public ReadTask(套接字.socketServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[8192];
        Socket socket = server.socket;
        try {
            InputStream in = socket.getInputStream();
            int length;
            // read returns -1 once the peer closes; a read timeout on the socket ends the loop
            // through the IOException.
            while (!socket.isClosed() && (length = in.read(buffer)) != -1) {
                if (length > 0) {
                    // readPacket may read on from in for the rest of a packet.
                    套接字.socketServer.readPacket(server, in, length, buffer);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 重启 may already have given server a new socket: close only the one read here
        if (server.socket == socket) {
            server.关闭();
        }
    }
}
