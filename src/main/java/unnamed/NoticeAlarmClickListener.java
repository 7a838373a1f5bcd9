/*
 * Opens the tapped notice alarm in the alarm list screen, reaching that activity through the
 * callback's activity field.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;
import com.alvobex.colortailor.ui.activity.my.adapter.NoticeAdapter;
import com.alvobex.colortailor.vo.Alarm;
import com.google.gson.GsonBuilder;

/**
 * AlarmListActivity Notice Alarm 클릭 리스너.
 * AlarmListCallback에서 AlarmListActivity를 처리하므로 콜백을 매개로
 * AlarmListActivity를 접근한다.
 */
public class NoticeAlarmClickListener implements NoticeAdapter.OnItemClickListener {
    public final AlarmListCallback callback;

    public NoticeAlarmClickListener(AlarmListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v, int position, Alarm item) {
        // Logs the whole alarm as indented JSON before opening it, which makes the item's fields
        // readable in the network log.
        NetworkLog.d("@@@@@@@@", new GsonBuilder().setPrettyPrinting().create().toJson(item));

        AlarmListActivity.openAlarm(callback.activity, item);
    }
}
