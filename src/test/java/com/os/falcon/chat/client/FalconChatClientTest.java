/*
 * Drives a client against a local chat server that is started once for the whole class. The tests
 * check four things: sign-in succeeds with the matching token and project and fails with the
 * server's message otherwise, and pushed messages reach the listener in push order. Text and file
 * sends must arrive as JSON or form fields. Every test shares the static client and server, and
 * the server's received list is never cleared.
 */
package com.os.falcon.chat.client;

import org.junit.BeforeClass;
import org.junit.Test;
import stub.ChatServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class FalconChatClientTest {
    private static ChatServer server;
    private static FalconChatClient client;

    @BeforeClass
    public static void signIn() throws Exception {
        // Points the client at the server's HTTP port, 8090, which the server created next binds.
        System.setProperty("falcon.chat.url", "http://localhost:8090");
        server = new ChatServer("token", "project", 8090);
        client = FalconChatClient.init("token", "project", 5);
    }

    @Test(timeout = 5000)
    public void pushedMessagesReachTheListenerInOrder() throws Exception {
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        client.setListener(message -> got.add(message.getConversationId() + " " + message.getText()));
        server.push("c1", "one");
        server.push("c2", "two");
        // take blocks until the listener adds a message, and the 5000 ms timeout stops a hang.
        assertEquals("c1 one", got.take());
        assertEquals("c2 two", got.take());
    }

    @Test
    public void initWithWrongTokenThrowsTheServersError() {
        Exception e = assertThrows(FalconChatClientException.class, () -> FalconChatClient.init("wrong", "project", 5));
        assertEquals("Wrong token or project id", e.getMessage());
    }

    @Test
    public void sendTextReachesTheServer() {
        client.sendText("c1", "hi");
        assertEquals(Map.of("conversationId", "c1", "text", "hi", "projectId", "project", "token", "token"), lastReceived());
    }

    @Test
    public void sendFileUploadsTheFile() throws Exception {
        Path file = Files.writeString(Files.createTempFile("upload", ".txt"), "file content");
        client.sendFile("c2", "a file", file.toString());
        assertEquals(Map.of("file", "file content", "text", "a file", "conversationId", "c2", "projectId", "project", "token", "token"),
                lastReceived());
    }

    private static Map<String, Object> lastReceived() {
        // Takes the newest entry. The server records it before responding, so a synchronous send
        // has already landed by now.
        return server.received.get(server.received.size() - 1).toMap();
    }
}
