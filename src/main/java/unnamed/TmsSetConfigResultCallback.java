package unnamed;

/**
 * TMS 설정(SetConfig) 결과를 받는 콜백.
 */
public interface TmsSetConfigResultCallback {
    void onTMSSetConfig(Boolean bOK);
}
