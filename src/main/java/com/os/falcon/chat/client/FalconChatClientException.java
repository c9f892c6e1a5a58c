/*
 * Checked exception that carries only a message string, no cause.
 */
package com.os.falcon.chat.client;

public class FalconChatClientException extends Exception {

    public FalconChatClientException(String message) {
        super(message);
    }
}
