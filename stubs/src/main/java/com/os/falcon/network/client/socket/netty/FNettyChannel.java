package com.os.falcon.network.client.socket.netty;

/** Stand-in for the falcon network library: a server address. */
public class FNettyChannel {
    public final String host;
    public final int port;

    public FNettyChannel(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
