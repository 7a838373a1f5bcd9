/*
 * Declares the cookie-specification contract used against a request origin: parse a header into
 * cookies, validate and match each cookie against that origin, and format cookies back into
 * headers. The two version accessors are marked obsolete.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Obsolete;
import cz.msebera.android.httpclient.cookie.CookieOrigin;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

import java.util.List;

public interface CookieSpecPolicy {
    @Obsolete
    int getVersion();

    @Obsolete
    AuthResult2 getVersionHeader();

    List<ParsedCookie> parse(AuthResult2 header, CookieOrigin origin) throws MalformedCookieException;

    void validate(ParsedCookie cookie, CookieOrigin origin) throws MalformedCookieException;

    boolean match(ParsedCookie cookie, CookieOrigin origin);

    List<AuthResult2> formatCookies(List<ParsedCookie> cookies);
}
