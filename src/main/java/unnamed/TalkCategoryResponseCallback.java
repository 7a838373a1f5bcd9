/*
 * Retrofit callback for the beauty-talk category list. On a successful response with a body, it
 * replaces the fragment's categories with the server data and inserts two fixed local categories.
 * It then passes the list to the category adapter if one exists. Unsuccessful responses and
 * failures leave the list untouched.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkCategoryV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TalkCategoryResponseCallback implements IResponseRetrofitCallBack {

    public final BeautyTalkListFragment fragment;

    public TalkCategoryResponseCallback(BeautyTalkListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 뷰티톡 서버로부터 전송받은 카테고리 목록 갱신
     *
     * @param call     Call
     * @param response Response
     */
    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {

            //카테고리 목록 데이터 갱신
            TalkCategoryV4 talkcategory = (TalkCategoryV4) response.body();
            // Clearing before addAll stops repeated responses from duplicating entries.
            BeautyTalkListFragment.getCategories(fragment).clear();
            BeautyTalkListFragment.getCategories(fragment).addAll(talkcategory.getData());

            //제품리뷰, 뷰티팁 카테고리 추가
            TalkCategoryV4.Category category1 = new TalkCategoryV4.Category("PRODUCT", "\uc81c\ud488\ub9ac\ubdf0");
            // Inserting at index 1 needs at least one server category, or add throws
            // IndexOutOfBoundsException. With server list [X, Y], the result is [X, PRODUCT,
            // BEAUTY, Y].
            BeautyTalkListFragment.getCategories(fragment).add(1, category1);
            TalkCategoryV4.Category category2 = new TalkCategoryV4.Category("BEAUTY", "\ubdf0\ud2f0\ud301");
            BeautyTalkListFragment.getCategories(fragment).add(2, category2);

            // A null adapter only skips the refresh; the category list has still been updated for
            // later use.
            if(BeautyTalkListFragment.getCategoryAdapter(fragment) != null) {
                BeautyTalkListFragment.getCategoryAdapter(fragment).setCategoryDatas(BeautyTalkListFragment.getCategories(fragment));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
