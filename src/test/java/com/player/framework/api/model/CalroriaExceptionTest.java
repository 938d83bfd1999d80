/*
 * Unit test of how CalroriaException turns a failure into a numeric code and a message. Each input
 * is wrapped through the Throwable constructor and rendered as "code message". The known network
 * exceptions map to small codes and keep their own message, and any other failure becomes 0 with
 * "Unknown Error". Retrofit HTTP errors keep their status and read their message from the error
 * body. A body that can't be read gives -1, and a blank message falls back to the code.
 */
package com.player.framework.api.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.HttpException;
import retrofit2.Response;

public class CalroriaExceptionTest {

    private static String codeAndMessage(Throwable failure) {
        CalroriaException exception = new CalroriaException(failure);
        return exception.getCode() + " " + exception.getMessage();
    }

    /**
     * Response.error builds a failed Retrofit response with this status and error body, which
     * HttpException then carries.
     */
    private static HttpException http(int code, ResponseBody body) {
        return new HttpException(Response.error(code, body));
    }

    @Test
    public void failuresMapToCodes() {
        assertEquals("1 bad certificate", codeAndMessage(new SSLHandshakeException("bad certificate")));
        assertEquals("2 timeout", codeAndMessage(new SocketTimeoutException("timeout")));
        assertEquals("3 no.such.host", codeAndMessage(new UnknownHostException("no.such.host")));
        // A refused connection isn't one of the mapped kinds, so its own message is dropped.
        assertEquals("0 Unknown Error", codeAndMessage(new ConnectException("refused")));

        // HTTP errors keep their status; the message is the JSON title, else the raw body.
        MediaType json = MediaType.get("application/json");
        assertEquals("404 Not there", codeAndMessage(http(404, ResponseBody.create(json, "{\"title\":\"Not there\"}"))));
        // The body isn't JSON, so the raw text is used as the message.
        assertEquals("410 Gone for good", codeAndMessage(http(410, ResponseBody.create(json, "Gone for good"))));

        // A body that can't be read gives -1.
        ResponseBody unreadable = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return -1;
            }

            @Override
            public BufferedSource source() {
                throw new IllegalStateException("closed");
            }
        };
        // Reading the body failed, so the code is -1 in place of the status 500, and the failure's
        // message is kept.
        assertEquals("-1 closed", codeAndMessage(http(500, unreadable)));

        // A blank message falls back to the code.
        assertEquals("503", new CalroriaException(503, " ").getMessage());
    }
}
