package com.dalralin.bleled.data.remote;

/**
 * A server answer with a result code other than success: the code, the server's message and
 * the decoded answer.
 */
public class ApiException extends Exception {
    private final int code;
    private final String body;

    public ApiException(int code, String msg, String body) {
        super(msg);
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
