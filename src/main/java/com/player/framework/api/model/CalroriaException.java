/*
 * Wraps a failure as a numeric code and a message, given directly or derived from a caught
 * Throwable. The Throwable constructor maps known network failures to fixed codes: 1 for an SSL
 * handshake failure, the HTTP status for HttpException, 2 for a timeout and 3 for an unknown host.
 * Anything else gets 0, and -1 is used when reading the failure itself throws.
 */
package com.player.framework.api.model;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import retrofit2.HttpException;

public class CalroriaException extends Exception implements Serializable {

    private Throwable mThrowable;
    private int mCode;
    private String mMessage;

    public CalroriaException() {
    }

    public CalroriaException(Throwable throwable) {
        mThrowable = throwable;
        parseException(throwable);
    }

    public CalroriaException(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public CalroriaException setCode(int code) {
        this.mCode = code;
        return this;
    }

    public CalroriaException setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        // A null or blank message falls back to the code, e.g. code 404 with message "  " returns
        // "404", and the no-argument constructor yields "0".
        return mMessage == null || mMessage.trim().equals("") ? String.valueOf(mCode) : this.mMessage;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    private void parseException(Throwable throwable) {
        try {
            if (throwable instanceof SSLHandshakeException) {
                this.mCode = 1;
                this.mMessage = throwable.getMessage();
            } else if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;
                // The raw error body becomes the message; a body that is not JSON or has no
                // "title" keeps that raw text, and a missing body throws into the outer catch,
                // which sets code -1.
                String message = exception.response().errorBody().string();
                try {
                    JSONObject json = new JSONObject(message);
                    message = json.getString("title");
                } catch (Exception ex) {
                    ex.getMessage();
                }
                this.mCode = exception.code();
                this.mMessage = message;
            } else if (throwable instanceof SocketTimeoutException) {
                this.mCode = 2;
                this.mMessage = throwable.getMessage();
            } else if (throwable instanceof UnknownHostException) {
                this.mCode = 3;
                this.mMessage = throwable.getMessage();
            } else {
                this.mCode = 0;
                this.mMessage = "Unknown Error";
            }
        } catch (Exception ex) {
            this.mCode = -1;
            this.mMessage = ex.getMessage();
        }
    }
}
