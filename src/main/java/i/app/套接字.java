/*
 * Wraps TCP sockets as either a server that accepts many clients or a client with one connection.
 * Each live connection is kept in one shared list, which broadcasts, lookups and shutdown all use.
 * The server constructor binds at once, while the client constructor only stores host and port. In
 * both modes nothing is accepted or connected until 开始 runs, and in server mode 开始 blocks in its
 * accept loop. Each connection starts its own reader when it is built, and readPacket turns
 * incoming bytes into listener Message calls; outgoing data is sent either raw or as a packet
 * header followed by the payload.
 */
package i.app;

import android.content.Context;

import i.zenrovia.util.BytesUtils;
import i.zenrovia.util.FilePaths;
import i.zenrovia.util.PacketUtils;
import i.zenrovia.util.ValueUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 这个封装类型支持了服务器客户端模式，多客户端服务器可同时进行数据传递，在一对一时也可做到用底层半自动把工作干了，当然传递到另一边后还要自己解析。
 */
public class
        套接字 {
    /**
     * Copy-on-write list, so broadcasts can iterate it while connections remove themselves on
     * close.
     */
    List<socketServer> connections = new CopyOnWriteArrayList<socketServer>();
    private ServerSocket serverSocket = null;
    /**
     * When false, the accept loop closes each new client at once; 关闭 clears it and 重启 restores it
     * from isServer.
     */
    public boolean 接受请求 = true;
    private boolean isServer;
    private int serverTimeout = 0;
    int clientTimeout = 0;
    public String 编码 = "utf-8"; //读写字符串使用的编码
    private  socketServer clientConnection = null;
    private int port;
    private String host;
    private Context context;

    OnMessagesListener listener = null;

    private int mode = 0; // 0none 1server 2client

    public interface OnMessagesListener {
        void Accept(套接字 socketManager, socketServer client);

        void Message(socketServer client, int type, String text, byte[] data);
    }

    /**
     * Server-mode constructor that binds the port right away. A bind failure is only printed and
     * leaves serverSocket null, so 开始 does nothing until 重启 retries the bind. A positive
     * severTimeout becomes the accept timeout, and an expired accept ends the server loop. With
     * isServer false, clients are still accepted but closed immediately.
     */
    public 套接字(Context context, int port,int severTimeout,int clientTimeout, boolean isServer, OnMessagesListener listener) {
        mode = 1;
        this.context = context;
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(severTimeout > 0 && serverSocket != null){
            try {
                serverSocket.setSoTimeout(severTimeout);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        this.port=port;
        this.serverTimeout=severTimeout;
        this.clientTimeout=clientTimeout;
        this.接受请求 = isServer;
        this.isServer = isServer;
        this.listener = listener;
    }

    /**
     * Client-mode constructor that only stores the target; the connection is made in 开始, and
     * clientTimeout then becomes the read timeout.
     */
    public 套接字(Context context, String host, int port,int clientTimeout, OnMessagesListener listener) {
    mode = 2;
        this.context = context;
        this.host=host;
        this.port=port;
        this.clientTimeout=clientTimeout;
        this.listener = listener;
    }

    /**
     * Sends the object's bytes with no packet header, so the receiving readPacket treats them as
     * type 0 raw data unless they pass isHeader.
     */
    private boolean sendObject(socketServer client, Object obj){
        byte[] buf = BytesUtils.toBytes(obj, 编码, null);
        return buf!=null?writeBytes(client.socket,buf):false;
    }

    /**
     * Flag 2 means a file: obj may be a File or a path resolved against the context, and it must
     * exist as a regular file or nothing is sent and false is returned. The encodePacket header is
     * written first and the payload second. Because of the &&, the payload is skipped if the
     * header write fails, and true requires both writes.
     */
    final boolean sendData(socketServer client,Object flagObject ,Object obj){
        int flag = ValueUtils.toInt(flagObject);
        File file=null;
        if(flag==2){
            if(obj instanceof File){
                file=(File)obj;
            }else{
                file = new File(FilePaths.resolvePath(context, obj.toString()));
            }
            if(file.exists() && file.isFile()) {
                obj = file;
            }else{
                return false;
            }
        }
        byte[] buf = BytesUtils.toBytes(obj, 编码, null);
        if(buf!=null) {
            return writeBytes(client.socket,PacketUtils.encodePacket(buf, flag, file)) && writeBytes(client.socket,buf);
        }else{
            return false;
        }
    }

    /**
     * Writes and flushes the whole buffer; any IOException is printed and becomes false instead of
     * propagating.
     */
    private static boolean writeBytes(Socket socket,byte[] buffer){
        try {
            socket.getOutputStream().write(buffer);
            socket.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Iterates a copy because each connection's 关闭 removes itself from connections; the clear
     * afterwards also drops connections that were already closed and so skipped their own removal.
     */
    public void 关闭() {
        接受请求 = false;
        for (socketServer s : new ArrayList<socketServer>(connections)) {
            try {
                s.关闭();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connections.clear();
        if (serverSocket != null && !serverSocket.isClosed()) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * In server mode this blocks the calling thread, accepting until the server socket closes or
     * an accept times out, then closes the server socket. Client mode connects with a fixed 10000
     * ms connect timeout and returns; a failure is printed and leaves no connection.
     */
    public void 开始() {
        if(mode==1 && serverSocket != null) {
            while (!serverSocket.isClosed()) {
                try {
                    Socket client = serverSocket.accept();
                    if (接受请求) {
                        if (clientTimeout > 0) {
                            client.setSoTimeout(clientTimeout);
                        }
                        // The socketServer constructor starts reading at once, so data can reach
                        // the listener before the connection is added to the list or Accept runs.
                        socketServer s = new socketServer(this, client);
                        //析构一个监听对象，析构时自动开启监听模式
                        connections.add(s);
                        listener.Accept(this,s);

                    } else {
                        client.close();
                    }
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(mode==2){
            try {
                Socket client = new Socket();
                client.connect(new InetSocketAddress(host, port), 10000);
                if (clientTimeout != 0) {
                    client.setSoTimeout(clientTimeout);
                }
                clientConnection = new socketServer(this, client);
                connections.add(clientConnection);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Server mode reports on the listening socket, client mode on its single connection, and with
     * neither it reports closed.
     */
    public boolean 是否关闭() {
        return serverSocket!=null?serverSocket.isClosed():(clientConnection!=null?clientConnection.是否关闭():true);
    }

    public ServerSocket 服务器对象(){
        return serverSocket;
    }

    /**
     * Server mode answers with the loopback literal, not the bound interface address; client mode
     * reads the connected socket's local address, and null means not connected.
     */
    public String 本机ip(){
        return serverSocket!=null? "127.0.0.1" : (clientConnection!=null? clientConnection.socket.getLocalAddress().getHostAddress():null);
    }

    /**
     * -1 signals that there is neither a server socket nor a client connection.
     */
    public int 本机端口(){
        return serverSocket!=null? serverSocket.getLocalPort() : (clientConnection!=null? clientConnection.socket.getLocalPort():-1);
    }

    /**
     * Broadcasts raw bytes to every open connection and returns how many writes succeeded, so 0
     * means no connection received them.
     */
    public int 输出(Object obj) {
        int count = 0;
        for (socketServer client : connections) {
            if (!client.是否关闭() && sendObject(client,obj)) count++;

        }
        return count;
    }

    /**
     * Same broadcast but with a packet header; with flag 2, the file is resolved and checked again
     * for each connection.
     */
    public int 输出(Object flag, Object obj) {
        int count = 0;
        for (socketServer client : connections) {
            if (!client.是否关闭() && sendData(client,flag,obj)) count++;

        }
        return count;
    }

    /**
     * The index goes through ValueUtils.toInt, and a negative or past-the-end index yields null;
     * order is the order in which connections were added.
     */
    public socketServer 连接(Object index) {
        int i = ValueUtils.toInt(index);
        return i >= 0 && connections.size() > i ? connections.get(i) : null;
    }

    /**
     * Returns the live list itself, so callers' changes affect broadcasting and counting.
     */
    public List 连接() {
        return connections;
    }

    public int 连接总数() {
        return connections.size();
    }

    /**
     * Acts only in server mode; the listening socket stays open, so new clients can still join
     * afterwards.
     */
    public void 连接清空() {
        if (serverSocket != null) {
            for (socketServer s : new ArrayList<socketServer>(connections)) {
                try {
                    s.关闭();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            connections.clear();
        }
    }


    /**
     * Server mode rebuilds the listening socket only when it is missing or closed. It restores
     * 接受请求 from isServer because 关闭 cleared it, then blocks in 开始. Client mode reconnects only
     * when there is no open connection, and it adds a new connection object.
     */
    public void 重启() {
        if(mode==1){
            if (serverSocket == null || serverSocket.isClosed()) {
                接受请求 = isServer;
                try {
                    serverSocket = new ServerSocket(port);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(serverTimeout > 0 && serverSocket != null){
                    try {
                        serverSocket.setSoTimeout(serverTimeout);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                }
                开始();
            }
        }else if(mode==2) {
            if (clientConnection == null || clientConnection.是否关闭()) {
                开始();
            }
        }
    }

    /**
     * One connection, holding its socket, its owner, and two user slots, 数据 and 数组数据, that this
     * code only stores and returns.
     */
    public static class socketServer {

        final 套接字 owner;
        public Object 数据;
        public Object[] 数组数据;
        Socket socket;

        /**
         * Reading starts inside the constructor, so an instance is live as soon as it is built.
         */
        public socketServer(套接字 owner,Socket socket) {
            this.owner=owner;
            this.数据=null;
            this.数组数据=null;
            this.socket = socket;
            startReading();
        }

        private void startReading() {
            new ReadTask(this).start();
        }

        // 处理读到的数据：带32字节包头的按包头中的长度组包，第6字节为数据类型；没有包头的直接作为原始数据回调
        static void readPacket(socketServer server, InputStream in, int length, byte[] buffer) throws IOException {
            while (true) {
                // A chunk shorter than 32 bytes or failing isHeader is raw data. It is gathered
                // with whatever is already available, stopping early if a later read starts with a
                // header, and delivered as type 0; the loop then handles that header chunk.
                if (length < 32 || !PacketUtils.isHeader(buffer)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(buffer, 0, length);
                    int headerFound = 0;
                    while (!server.socket.isClosed() && in.available() > 0) {
                        length = in.read(buffer);
                        if (length <= 0) {
                            continue;
                        }
                        if (length >= 32 && PacketUtils.isHeader(buffer)) {
                            headerFound = 1;
                            break;
                        }
                        out.write(buffer, 0, length);
                    }
                    server.owner.listener.Message(server, 0, null, out.toByteArray());
                    out.close();
                    if (headerFound == 0) {
                        return;
                    }
                    continue;
                }
                // Type, length and file name must be taken from the header now, because later
                // in.read calls overwrite buffer.
                byte type = buffer[6];
                int remaining = PacketUtils.dataLength(buffer);
                String text;
                if (type == 2) {
                    text = PacketUtils.fileName(buffer);
                } else {
                    text = null;
                }
                // A header that announces no payload ends processing without any Message call.
                if (remaining <= 0) {
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int count;
                // Example: a 100-byte read announcing 50 bytes gives count 68 and complete true;
                // 50 bytes are delivered, and the 18 bytes from index 82 move to rest and are
                // parsed as the next chunk.
                if (length > 32) {
                    count = length - 32;
                    boolean complete = remaining <= count;
                    if (count <= remaining) {
                        out.write(buffer, 32, count);
                        // When the chunk holds only part of the payload, remaining becomes the
                        // number of bytes still owed; for example, a 72-byte read announcing 100
                        // leaves 60 to read below.
                        if (remaining > count) {
                            remaining -= count;
                        }
                    } else {
                        out.write(buffer, 32, remaining);
                    }
                    if (complete) {
                        byte[] data = out.toByteArray();
                        OnMessagesListener listener = server.owner.listener;
                        if (type == 1) {
                            text = new String(data, server.owner.编码);
                        }
                        listener.Message(server, type, text, data);
                        out.close();
                        if (count > remaining) {
                            // 剩余的字节属于下一个包
                            byte[] rest = new byte[buffer.length];
                            int restIndex = 0;
                            // Adding the 32 header bytes back makes remaining the index of the
                            // first leftover byte in buffer.
                            remaining += 32;
                            for (; remaining < length; remaining++) {
                                rest[restIndex] = buffer[remaining];
                                restIndex++;
                            }
                            length = restIndex;
                            buffer = rest;
                            continue;
                        }
                        return;
                    }
                } else {
                    // An exact 32-byte read carries only the header, so the whole payload comes
                    // from the reads below.
                    count = length;
                }
                // Each read replaces buffer's contents and remaining counts down what is still
                // owed; a read longer than that writes only the owed part and keeps the surplus in
                // buffer.
                while (!server.socket.isClosed()) {
                    count = in.read(buffer);
                    if (count <= 0) {
                        break;
                    }
                    if (count > remaining) {
                        out.write(buffer, 0, remaining);
                        break;
                    }
                    out.write(buffer, 0, count);
                    if (remaining == count) {
                        break;
                    }
                    remaining -= count;
                }
                // Reaching here with remaining above count means reading stopped before the
                // payload was complete, so nothing is delivered.
                if (remaining > count) {
                    return;
                }
                byte[] data = out.toByteArray();
                OnMessagesListener listener = server.owner.listener;
                if (type == 1) {
                    text = new String(data, server.owner.编码);
                }
                listener.Message(server, type, text, data);
                out.close();
                // With count at or below remaining, the last read ended exactly at the packet's
                // end, leaving nothing to parse again.
                if (count <= remaining) {
                    break;
                }
                // 剩余的字节属于下一个包
                byte[] rest = new byte[buffer.length];
                int restIndex = 0;
                for (; remaining < count; remaining++) {
                    rest[restIndex] = buffer[remaining];
                    restIndex++;
                }
                length = restIndex;
                buffer = rest;
            }
        }

        public String ip() {
            return socket.getInetAddress().getHostAddress();
        }

        /**
         * Removes itself from the owner's list only while still open, so a second call does
         * nothing.
         */
        public void 关闭() {
            if (!socket.isClosed()) {
                this.owner.connections.remove(this);
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public Object 数据() {
            return 数据;
        }

        public void 数据(Object obj){
            数据=obj;
        }

        /**
         * Stores the result of ValueUtils.toObjectArray rather than obj as given.
         */
        public void 数组数据(Object obj){
             数组数据 = ValueUtils.toObjectArray(obj);
        }

        public Object[] 数组数据(){
            return 数组数据;
        }

        public boolean 是否关闭() {
            return socket.isClosed();
        }

        public String 本机ip(){
            return socket.getLocalAddress().getHostAddress();
       }

        public int 本机端口(){
           return socket.getLocalPort();
        }

        public int 端口() {
            return socket.getPort();
        }

        /**
         * Sends on this connection alone, through the owner's headerless send.
         */
        public boolean 输出(Object obj){
            return owner.sendObject(this,obj);
        }

        public boolean 输出(Object flag,Object obj){
            return owner.sendData(this, flag, obj);
        }

        public Socket 连接对象(){
            return socket;
        }

        /**
         * Reconnects a closed socket to its previous remote address, using clientTimeout as both
         * connect and read timeout when it is positive. It re-adds itself to the owner's list if
         * absent and starts a fresh reader. An open socket or a failed connect returns false.
         */
        public boolean 重启(){
            try {
                if (socket.isClosed()) {
                    Socket s = new Socket();
                    if(owner.clientTimeout>0){
                        s.connect(socket.getRemoteSocketAddress(),owner.clientTimeout);
                        s.setSoTimeout(owner.clientTimeout);
                    }else{
                        s.connect(socket.getRemoteSocketAddress());
                    }
                    socket = s;
                    if (!socket.isClosed()) {
                        if(!owner.connections.contains(this)) {
                            owner.connections.add(this);
                        }
                        startReading();
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }


    }

}
