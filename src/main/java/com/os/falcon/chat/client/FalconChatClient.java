/*
 * Sets up a chat session and exposes text and file sending. init stores credentials in
 * ClientContext, opens a socket session whose MessageListener sends the init request, then polls
 * until InitEvent reports the result or the timeout passes. Incoming messages reach the static
 * onMessage, which passes each one to every created client that has a listener. Text is sent by
 * HTTP POST of a JSON body, and files by upload to the server's upload path.
 */
package com.os.falcon.chat.client;

import com.os.falcon.chat.client.bussiness.ClientContext;
import com.os.falcon.chat.client.message.event.MessageListener;
import com.os.falcon.chat.client.message.sc.SCMessageUB;
import com.os.falcon.chat.client.util.APIUtils;
import com.os.falcon.network.client.api.session.FSession;
import com.os.falcon.network.client.socket.netty.FNettyChannel;

import java.time.ZonedDateTime;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FalconChatClient implements IFalconChat {

    private String projectId;
    private String token;

    /**
     * Every successfully initialised client is appended here, so onMessage reaches all of them,
     * not just the latest.
     */
    private static List<FalconChatClient> clients = new CopyOnWriteArrayList<>();

    private FalconChatClient() {

    }

    public void setListener(IFalconChatListener listener) {
        this.listener = listener;
    }

    private IFalconChatListener listener = null;

    /**
     * timeOut is in seconds; for example, 15 allows up to 15000 ms, checked every 100 ms. The
     * credentials are also written to shared static state, so a later init replaces them for the
     * socket handshake.
     */
    public static FalconChatClient init(String token, String projectId, int timeOut) throws Exception {
        ClientContext.projectId = projectId;
        ClientContext.token = token;
        // Reset so the wait below cannot end early on a result left over from an earlier init.
        ClientContext.receivedSCInit = false;
        try {
            FSession client = new FSession(new FNettyChannel(ClientContext.SERVER_HOST, 8081));
            MessageListener listener = new MessageListener();
            client.addListener(listener);
            client.start();
        } catch (Exception ex) {
            // Any failure while building or starting the session becomes this exception, naming
            // the socket URL.
            throw new FalconChatClientException("Can't connect to server " + ClientContext.SERVER_SOCKET_URL);
        }

        // After start, the wait relies on InitEvent setting receivedSCInit from the network side.
        long beginTime = ZonedDateTime.now().toInstant().toEpochMilli();
        //Waiting for connect
        while(!ClientContext.receivedSCInit && ZonedDateTime.now().toInstant().toEpochMilli() - beginTime <= timeOut * 1000) {
            Thread.sleep(100);
        }

        // Elapsed time is measured again here, so a wait that ran past the limit is reported as a
        // timeout even if the flag was set.
        if (ZonedDateTime.now().toInstant().toEpochMilli() - beginTime > timeOut * 1000) {
            throw new FalconChatClientException("Timeout to connect to " + ClientContext.SERVER_SOCKET_URL);
        } else {
            // The flag was set, but the server returned a non-zero error code, so its message is
            // raised.
            if (!ClientContext.success)
                throw new FalconChatClientException(ClientContext.errorMessage);
        }
        // The instance keeps its own copy of the credentials for the HTTP calls.
        FalconChatClient chatClient = new FalconChatClient();
        chatClient.projectId = projectId;
        chatClient.token = token;
        clients.add(chatClient);
        return chatClient;
    }

    @Override
    public void sendText(String conversationId, String text) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("conversationId", conversationId);
            object.put("text", text);
            object.put("projectId", projectId);
            object.put("token", token);
            APIUtils.postRawData(ClientContext.SERVER_HTTP_POST_URL, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the network event; the same message goes to every registered client with a
     * listener, in registration order.
     */
    public static void onMessage(SCMessageUB message) {
        clients.stream().filter(client -> client.listener != null).forEachOrdered(client -> client.listener.onMessage(message));
    }

    @Override
    public void sendFile(String conversationId, String text, String filePath) {
        APIUtils.upload(ClientContext.SERVER_URL + "/upload", filePath, text, conversationId, projectId, token);
    }

    /**
     * Posts one fixed text message directly, without opening a socket session.
     */
    public static void main(String[] args) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("conversationId", "19:example-thread-id@thread.skype");
        object.put("text", "Hello");
        object.put("projectId", "YOUR_PROJECT_ID");
        object.put("token", "YOUR_TOKEN");
        APIUtils.postRawData(ClientContext.SERVER_HTTP_POST_URL, object);
    }
}
