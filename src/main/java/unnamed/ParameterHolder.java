package unnamed;

/**
 * A named value that carries an ordered list of parameters, which can be read by index or by name.
 */
public interface ParameterHolder {

    /**
     * ParameterHolder 이름.
     *
     * @return ParameterHolder 이름
     */
    String getName();

    /**
     * ParameterHolder 값.
     *
     * @return ParameterHolder 값
     */
    String getValue();

    /**
     * 인덱스로 파라미터 얻기.
     *
     * @param index 인덱스
     * @return 파라미터
     */
    Parameter getParameter(int index);

    /**
     * 이름으로 파라미터 얻기.
     *
     * @param name 파라미터명
     * @return 파라미터
     */
    Parameter getParameterByName(String name);

    /**
     * 파라미터 개수.
     *
     * @return 파라미터 개수
     */
    int getParameterCount();

    /**
     * 모든 파라미터.
     *
     * @return 파라미터 목록.
     */
    Parameter[] getParameters();

}
