package unnamed;

import android.content.Context;

/**
 * 웹뷰 JavaScript 브릿지의 기본형 (JsBridgeBase 의 다른 이름)
 */
public class BaseJavascriptInterface extends JsBridgeBase {
    public BaseJavascriptInterface(Context context) {
        super(context);
    }
}
