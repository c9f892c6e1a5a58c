/*
 * Sign-in request whose field names become the JSON keys the server checks.
 */
package com.os.falcon.chat.client.message.cs;

public class CSInit {

    private String token;
    private String projectId;

    public CSInit(String token, String projectId) {
        this.token = token;
        this.projectId = projectId;
    }
}
