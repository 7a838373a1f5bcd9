/*
 * Declares how header elements, their parameters and single name-value pairs are written into a
 * CharArrayBuffer, each call taking a quote flag and returning a buffer.
 */
package unnamed;

import cz.msebera.android.httpclient.util.CharArrayBuffer;

public interface HeaderFormatter {

    CharArrayBuffer formatElements(CharArrayBuffer buffer, ParameterHolder[] elements, boolean quote);

    CharArrayBuffer formatHeaderElement(CharArrayBuffer buffer, ParameterHolder element, boolean quote);

    CharArrayBuffer formatParameters(CharArrayBuffer buffer, HeaderParameter[] parameters, boolean quote);

    CharArrayBuffer formatNameValuePair(CharArrayBuffer buffer, HeaderParameter parameter, boolean quote);
}
