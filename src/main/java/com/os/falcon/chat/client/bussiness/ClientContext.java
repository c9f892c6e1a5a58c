package com.os.falcon.chat.client.bussiness;

import com.os.falcon.network.client.api.session.FSession;

public class ClientContext {

    /**
     * Shared by all clients, so a later init overwrites the credentials and flags set by an
     * earlier one.
     */
    public static String projectId;
    public static String token;
    /**
     * Written by the network thread and polled by the thread in init.
     */
    public static boolean receivedSCInit = false;
    public static boolean success = false;
    public static String errorMessage;
    public static FSession fClient = null;

    public static final String SERVER_SOCKET_URL = "http://chat-server.example:8081/chat_bot_api";
    public static final String SERVER_HTTP_POST_URL = "https://chat-server.example/api/send";

}
