/*
 * Sign-in reply: errorCode 0 means success, otherwise errorMessage explains the failure.
 */
package com.os.falcon.chat.client.message.sc;

public class SCInit {

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
