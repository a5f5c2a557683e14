package i.app;

import app.socket.ClientsUDP;

/**
 * Datagram endpoint of 网络: datagrams sent to the local port reach the listener.
 */
public class 数据报 extends ClientsUDP {

    public 数据报(String host, int port, int localPort, OnMessagesListener listener) {
        super(host, port, localPort, listener);
    }

    /** Receives only: no remote host. */
    public 数据报(int localPort, OnMessagesListener listener) {
        // The parent receives a null host and port 0, with only the local port and listener set.
        super(null, 0, localPort, listener);
    }
}
