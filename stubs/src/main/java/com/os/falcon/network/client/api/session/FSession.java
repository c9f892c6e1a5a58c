/*
 * Scans the classpath for FAEvent-annotated handlers and sorts them by ascending priority. It then
 * connects a socket to the channel address and fires the connected and first-session callbacks.
 * Finally it reads lines on a new thread and passes each line to every handler whose type
 * argument's simple name matches the line's leading word, as a Gson-decoded object.
 */
package com.os.falcon.network.client.api.session;

import com.google.gson.Gson;
import com.os.falcon.network.api.message.FAEvent;
import com.os.falcon.network.client.api.common.FCMessageEvent;
import com.os.falcon.network.client.socket.netty.FNettyChannel;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import org.apache.log4j.Logger;

import java.io.*;
import java.lang.reflect.*;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** Stand-in for the falcon network library: a socket session, one "<class name> <JSON>" message a line. */
public class FSession {
    private static final Logger LOG = Logger.getLogger(FSession.class);
    private final Gson gson = new Gson();
    private final FNettyChannel channel;
    private final List<ISessionListener> listeners = new ArrayList<>();
    private final List<FCMessageEvent<Object>> events = new ArrayList<>();
    private PrintWriter out;

    public FSession(FNettyChannel channel) {
        this.channel = channel;
    }

    public void addListener(ISessionListener listener) {
        listeners.add(listener);
    }

    public void start() throws Exception {
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> type : scan.getClassesWithAnnotation(FAEvent.class).loadClasses()) {
                events.add((FCMessageEvent<Object>) type.getDeclaredConstructor().newInstance());
            }
        }
        events.sort(Comparator.comparingInt(event -> event.getClass().getAnnotation(FAEvent.class).priority()));
        Socket socket = new Socket(channel.host, channel.port);
        out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        LOG.info("Connected to " + channel.host + ":" + channel.port);
        listeners.forEach(listener -> listener.onChannelConnected(this));
        listeners.forEach(listener -> listener.onFirstSession(this));
        new Thread(() -> read(socket)).start();
    }

    public void send(Object message) {
        out.println(message.getClass().getSimpleName() + " " + gson.toJson(message));
    }

    private void read(Socket socket) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                LOG.info("Received " + line);
                String name = line.substring(0, line.indexOf(' '));
                for (FCMessageEvent<Object> event : events) {
                    Type type = ((ParameterizedType) event.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    if (((Class<?>) type).getSimpleName().equals(name)) {
                        event.onMessage(this, gson.fromJson(line.substring(name.length() + 1), type));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LOG.info("Disconnected from " + channel.host + ":" + channel.port);
        listeners.forEach(listener -> listener.onChannelDisconnected(this));
    }
}
