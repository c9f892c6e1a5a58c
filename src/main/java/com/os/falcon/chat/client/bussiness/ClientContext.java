/*
 * Static state shared between init and the network event handlers, plus server addresses derived
 * from one base URL.
 */
package com.os.falcon.chat.client.bussiness;

import com.os.falcon.network.client.api.session.FSession;

import java.net.URI;

public class ClientContext {

    public static String projectId;
    public static String token;
    /**
     * Volatile because init polls it on one thread while InitEvent sets it on another. InitEvent
     * writes success and errorMessage first, so they are visible once this reads true.
     */
    public static volatile boolean receivedSCInit = false;
    public static boolean success = false;
    public static String errorMessage;
    public static FSession fClient = null;

    /**
     * The base URL can be overridden with the falcon.chat.url system property; the host, socket
     * and post URLs below are built from it.
     */
    public static final String SERVER_URL = System.getProperty("falcon.chat.url", "https://chat-server.example");
    public static final String SERVER_HOST = URI.create(SERVER_URL).getHost();
    public static final String SERVER_SOCKET_URL = "http://" + SERVER_HOST + ":8081/chat_bot_api";
    public static final String SERVER_HTTP_POST_URL = SERVER_URL + "/api/send";

}
