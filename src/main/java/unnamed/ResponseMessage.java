/*
 * Response-side HTTP message contract: a status line set whole or from protocol version, status
 * code and optional reason phrase, separate setters for code and reason, plus a body entity and a
 * locale.
 */
package unnamed;

import cz.msebera.android.httpclient.ProtocolVersion;

import java.util.Locale;

/**
 * Common interface for responses.
 */
public interface ResponseMessage extends HttpMessage {

    StatusLine getStatusLine();

    void setStatusLine(StatusLine statusline);

    void setStatusLine(ProtocolVersion ver, int code);

    void setStatusLine(ProtocolVersion ver, int code, String reason);

    void setStatusCode(int code) throws java.lang.IllegalStateException;

    void setReasonPhrase(String reason) throws java.lang.IllegalStateException;

    HttpEntity getEntity();

    void setEntity(HttpEntity entity);

    Locale getLocale();

    void setLocale(Locale loc);
}
