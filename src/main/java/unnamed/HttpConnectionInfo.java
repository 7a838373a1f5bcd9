package unnamed;

import java.net.InetAddress;

/**
 * Exposes both endpoints of a connection as address and port pairs.
 */
public interface HttpConnectionInfo extends HttpConnection {

    /*
     * 다른 종단이 연결된 곳의 주소 얻기
     */
    InetAddress getRemoteAddress();

    /*
     * 다른 단말이 연결된 곳의 포트 얻기
     */
    int getRemotePort();

    /*
     * 로컬 종단지점의 주소 얻기 
     */
    InetAddress getLocalAddress();

    /*
     * 로컬 종단지점의 포트 얻기
     */
    int getLocalPort();

}
