/*
 * Shows a notice popup with a title, HTML content and a move button in a dimmed, non-cancelable
 * dialog, and can remember the user's choice to hide it for a period. The constructor reads the
 * PopList values. onCreate inflates the layout and wires and fills the views, so view and context
 * use must wait for it. saveState stores showTerm and today's date under popupId in
 * ColorTailorPreference when the checkbox is selected. The static accessors expose fields and
 * saveState to NoticePopupClickListener, which is the move button's listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.vo.PopList;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * <pre>
 * 출력 로직
 *  - 팝업 고유 ID 정보를 "popupId" 키값으로 ColorTailorPreference에 저장
 *       저장 값 : showTerm + "||" + "yyyyMMdd" 형태의 저장 날짜
 *  - "이전보기" 체크표시가 되어있는 상태의 경우에만 ColorTailorPreference에 정보를 저장함
 *  - 이전 보기 index가 "0"인 경우 -1 로 저장함
 *
 * Dialog 출력
 * </pre>
 *
 */
public class NoticePopupDialog extends Dialog implements View.OnClickListener{

    public Context context = null;
    public ColorTailorPreference preferences = null;
    //이전 보기 select 버튼
    public ImageView checkBox = null;
    public TextView dayText = null;
    //종료 버튼
    public ImageView closeButton = null;
    public TextView titleText = null;
    //이동 버튼
    public TextView moveButton = null;
    //텍스트 컨텐츠
    public TextView contentText = null;

    public String  showTerm, title, content, moveBtnNm, linkType, linkUrl, showYn;

    /**
     * This is the preference key for the saved hide setting, so each popup's setting is stored
     * separately.
     */
    public String popupId = "";

    public View.OnClickListener moveListener = new NoticePopupClickListener(this);

    /**
     * 생성자.
     * @param context   Context
     * @param data      PopList
     */
    @SuppressWarnings("SameParameterValue")
    public NoticePopupDialog(Context context, PopList data) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        // Values are read from data once, here; later changes to the PopList are not seen.
        showTerm = data.getShowTerm();
        title = data.getTitle();
        content = data.getContent();
        moveBtnNm = data.getMoveBtnNm();
        linkType = data.getLinkType();
        linkUrl = data.getLinkUrl();
        showYn = data.getShowYn();
        popupId = data.getPopupId();

        NetworkLog.e("@@@@@@@@", String.format("date : %s, title : %s, content : %s, linkType : %s, link : %s, shownYn : %s, popupId : %s"
                , showTerm, title, content, linkType, linkUrl, showYn, popupId));
    }

    // 외부 접근용 정적 메소드
    public static Context contextOf(NoticePopupDialog dialog) {
        // context is assigned only in onCreate, so this returns null until the dialog has been
        // created.
        return dialog.context;
    }

    public static String titleOf(NoticePopupDialog dialog) {
        return dialog.title;
    }

    public static String linkUrlOf(NoticePopupDialog dialog) {
        return dialog.linkUrl;
    }

    public static String linkTypeOf(NoticePopupDialog dialog) {
        return dialog.linkType;
    }

    public static void saveStateOf(NoticePopupDialog dialog) {
        dialog.saveState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes, keeping only the dim flag and a
        // 0.4 dim amount on top of the defaults.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.4f;
        getWindow().setAttributes(lpWindow);

        // The back key and outside taps do not close the popup; the close button does, through
        // saveState.
        setCancelable(false);

        setContentView(R.layout.activity_notice_popup);

        context = getContext();
        preferences = ColorTailorPreference.getInstance(context);

        // 이전보기 체크 (select 상태에 따라 image변경)
        checkBox = (ImageView) findViewById(R.id.iv_activity_notice_popup_check);
        checkBox.setOnClickListener(this);

        dayText = (TextView) findViewById(R.id.tv_activity_notice_popup_day);

        // 종료 버튼
        closeButton = (ImageView) findViewById(R.id.iv_activity_notice_popup_close);
        closeButton.setOnClickListener(this);

        // 컨텐츠 Title
        titleText = (TextView) findViewById(R.id.tv_activity_notice_popup_title);

        // 컨텐츠 내용
        contentText = (TextView) findViewById(R.id.tv_activity_notice_popup_content);

        // 이동버튼
        moveButton = (TextView) findViewById(R.id.btn_activity_notice_popup_move);

        // 이전보기가 Y 인 경우에만 이전보기 영역 노출
        if (showYn == null) {
            // A missing showYn counts as "N", which hides the hide option.
            showYn = "N";
        }

        if (showYn.equalsIgnoreCase("N")) {
            checkBox.setVisibility(View.INVISIBLE);
            dayText.setVisibility(View.INVISIBLE);
            // When the option is hidden, showTerm is forced to "0", whatever the server sent.
            showTerm = "0";

        } else {
            checkBox.setVisibility(View.VISIBLE);
            dayText.setVisibility(View.VISIBLE);

            if (showTerm.equals("1")) {
                dayText.setText(getContext().getResources().getString(R.string.notice_pop_up_date_1));

            } else if (showTerm.equals("0")) {
                dayText.setText(getContext().getResources().getString(R.string.notice_pop_up_never));

            } else {
                // For any other term, the number is prefixed to the suffix string; for example,
                // "3" shows "3" followed by notice_pop_up_date_n.
                dayText.setText(showTerm + context.getResources().getString(R.string.notice_pop_up_date_n));
            }
        }
        // title and content are parsed as HTML, so markup in them is rendered, not shown as text.
        titleText.setText(Html.fromHtml(title));
        contentText.setText(Html.fromHtml(content));
        moveButton.setText(moveBtnNm);
        moveButton.setOnClickListener(moveListener);
    }

    /**
     * 클릭 이벤트
     * @param v View
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/dialog/NoticePopupDialog", "onClick");
        switch (v.getId()) {
            case R.id.iv_activity_notice_popup_check:
                //이전 보기 select시
                if (checkBox.isSelected()) {
                    checkBox.setSelected(false);
                } else {
                    checkBox.setSelected(true);
                }
                break;

            // 종료 버튼 클릭 처리
            case R.id.iv_activity_notice_popup_close:
                // Closing saves the hide setting first, then dismisses the dialog.
                saveState();
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/dialog/NoticePopupDialog", "onClick");
    }

    /**
     * "이전보기"가 선택된 경우 노출 설정을 저장한 뒤 팝업을 닫음
     */
    public final void saveState () {
        // If the box is unchecked, nothing is stored, but the dialog is still dismissed below.
        if (checkBox.isSelected()) {

            String dateStr;

            // "0" 은 -1 로 변환하여 저장
            if ("0".equals(showTerm)) {
                // "0" means never show again and is stored as "-1"; for example, a checked "7"
                // stores "7||" followed by today's yyyyMMdd string.
                showTerm = "-1";
            }

            dateStr = showTerm + "||" + ConvertUtils.getToday(); // "yyyyMMdd"
            preferences.saveData(popupId, dateStr);
        }
        dismiss();
    }
}
