package app.socket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

/**
 * UDP endpoint bound to a local port: a thread started by the constructor receives each
 * datagram and hands its sender and bytes to the listener (on that thread). host and port name
 * the remote side and are only held.
 */
public class ClientsUDP {

    public interface OnMessagesListener {
        void Message(String host, int port, byte[] data);
    }

    String host;
    int port;
    DatagramSocket socket = null;
    OnMessagesListener listener;

    public ClientsUDP(String host, int port, int localPort, OnMessagesListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
        try {
            socket = new DatagramSocket(localPort);
        } catch (IOException e) {
            e.printStackTrace();
            // Without a socket no receiving thread is started.
            return;
        }
        new Thread() {
            public void run() {
                byte[] buffer = new byte[65536];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                while (!socket.isClosed()) {
                    try {
                        // receive shrinks the packet's length to the datagram it got; without this
                        // reset, a later datagram longer than an earlier one would be cut short.
                        packet.setLength(buffer.length);
                        socket.receive(packet);
                        // The bytes are copied out because buffer is reused by the next receive.
                        ClientsUDP.this.listener.Message(packet.getAddress().getHostAddress(), packet.getPort(),
                                Arrays.copyOfRange(buffer, packet.getOffset(), packet.getOffset() + packet.getLength()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
