/*
 * Sends HTTP POST requests through one private helper, with either a JSON body or a multipart form
 * that carries a file plus text fields. Each call builds and closes its own default client. I/O
 * errors are printed rather than thrown, so callers get no result.
 */
package com.os.falcon.chat.client.util;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.json.JSONObject;

public class APIUtils {

    public static void postRawData(String url, JSONObject data) {
        post(url, new StringEntity(data.toString(), ContentType.APPLICATION_JSON));
    }

    public static void upload(String url, String filePath, String text, String conversationId, String projectId, String token) {
        post(url, MultipartEntityBuilder.create().addBinaryBody("file", new File(filePath))
                .addTextBody("text", text).addTextBody("conversationId", conversationId)
                .addTextBody("projectId", projectId).addTextBody("token", token).build());
    }

    private static void post(String url, HttpEntity entity) {
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            // The response is closed without reading it, so the status code is ignored.
            client.execute(post).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
