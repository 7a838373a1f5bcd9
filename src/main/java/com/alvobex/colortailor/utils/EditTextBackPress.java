/*
 * Reports the back key to a listener while the input method is showing, through onKeyPreIme, which
 * sees keys before the keyboard consumes them.
 */
package com.alvobex.colortailor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 키보드가 열린 상태에서 뒤로가기를 누르면 리스너에 알려주는 EditText
 */
public class EditTextBackPress extends AppCompatEditText {

    public interface OnBackPressListener {
        void onBackPress();
    }

    /** OnBackPressListener 의 다른 이름 (talk 화면들이 사용) */
    public interface BackPressCallback extends OnBackPressListener {
    }

    private OnBackPressListener onBackPressListener;

    public EditTextBackPress(Context context) {
        super(context);
    }

    public EditTextBackPress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackPress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        this.onBackPressListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP notifies, so one press calls the listener once; the event still goes to
        // super, so the keyboard's own back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackPressListener != null) {
            onBackPressListener.onBackPress();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
