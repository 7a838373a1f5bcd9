package unnamed;

import android.content.DialogInterface;

/**
 * 편집 그만두기 확인 다이얼로그
 */
public class ShortClipExitDialogListener implements DialogInterface.OnClickListener {
    public final ShortClipEditFragment fragment;

    public ShortClipExitDialogListener(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 그만두기 : 재생을 멈추고 편집 화면을 닫는다 (busy 이면 화면의 back 처리가 이 fragment 를 뗀다).
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE && fragment.getActivity() != null) {
            fragment.controller.setStop();
            fragment.busy = true;
            fragment.getActivity().onBackPressed();
        }
    }
}
