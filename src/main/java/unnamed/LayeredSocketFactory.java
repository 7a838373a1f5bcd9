package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * 기존 계층화된 소켓을 감싸는 소켓 확장 팩토리 인터페이스 정의
 *
 */
@Deprecated
public interface LayeredSocketFactory extends SocketFactory {

    /**
     * 기존 소켓 위에 새 소켓을 생성한다.
     *
     * @param socket   base socket
     * @param host     호스트 이름/IP
     * @param port     포트
     * @param params   파라미터
     * @return 새 소켓
     * @throws IOException 소켓생성 실패
     * @throws java.net.UnknownHostException 알수 없는 호스트
     */
    Socket createLayeredSocket(
            Socket socket,
            String host,
            int port,
            HttpParams params) throws IOException,
            UnknownHostException;

}
