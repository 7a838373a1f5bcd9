/*
 * Routes taps from one row of the beauty-talk list to the owning BeautyTalkListFragment. Like and
 * scrap taps go to handleTalkAction with the action strings "LIKE" and "FAV", and hashtag and
 * profile taps go to the fragment's static helpers. Detail, media, product and related-product
 * taps send an event through getmGaUtils() and then open a screen or a dialog. Handlers that take
 * a position look up the TalkV4 in the fragment's adapter list and do nothing while getTalkAdapter
 * returns null; handlers that receive a request or article number directly skip that lookup.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class BeautyTalkListCallbackImpl implements BeautyTipListener {
	
	public final BeautyTalkListFragment beautyTalkListFragment;
	
	public BeautyTalkListCallbackImpl(BeautyTalkListFragment beautyTalkListFragment) {
		this.beautyTalkListFragment = beautyTalkListFragment;
	}
	
	@Override
	public void selectedHashTag(String hashTag) {
		BeautyTalkListFragment.callOpenSearch(beautyTalkListFragment, hashTag);
	}
	
	@Override
	public void selectedLike(int position) {
		// The null check covers only the adapter; position must be a valid index into
		// getBeautyTalkList(), or the List get call throws IndexOutOfBoundsException.
		if (BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment) != null)
			beautyTalkListFragment.handleTalkAction(position, BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).
							getBeautyTalkList().get(position), "LIKE");
	}
	
	@Override
	public void selectedScrap(int position) {
		// Uses the same lookup as selectedLike, but passes "FAV" so the fragment handles the tap
		// as a scrap rather than a like.
		if (BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment) != null)
			beautyTalkListFragment.handleTalkAction(position, BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).
							getBeautyTalkList().get(position), "FAV");
	}
	
	@Override
	public void showProductDetail(int position) {
		if (BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment) != null) {
			TalkV4 talk = BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).
					getBeautyTalkList().get(position);
			
			// The event label joins brand name and product code with "+", so brand "A" with code
			// "123" gives "A+123"; talk.getProduct() must be non-null for both the label and
			// openProductDetail.
			GlobalApplication.getmGaUtils().sendEventName(beautyTalkListFragment.getContext()
							.getString(R.string.category_6),
					talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(),
					talk.getArticleNo());
			beautyTalkListFragment.openProductDetail(talk.getProduct());
		}
	}
	
	@Override
	public void showProfile(int position) {
		if (BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment) != null) {
			// User number, article number and sub type all come from the same list entry, with one
			// adapter lookup per argument, and are handed to the fragment's profile helper in that
			// order.
			BeautyTalkListFragment.callOpenProfile(beautyTalkListFragment,
					BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().
					get(position).getUserNo(),
					BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().
							get(position).getArticleNo(),
					BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().
							get(position).getArticleSubType());
		}
	}
	
	@Override
	public void showRelationProduct(View v, String requestNo) {
		// There is no adapter check here, because requestNo comes straight from the caller;
		// category_179 is sent as both the category and the action, with requestNo as the value.
		GlobalApplication.getmGaUtils().sendEventName(
				beautyTalkListFragment.getContext().getString(R.string.category_179),
				beautyTalkListFragment.getContext().getString(R.string.category_179),
				requestNo);
		
		RelationProductDialogFragment dialog = new RelationProductDialogFragment();
		Bundle arguments = new Bundle();
		// The request kind is always "review" in this handler; it is passed alongside the request
		// number under fixed string keys.
		arguments.putString("intent_talk_request_kind",
				"review");
		arguments.putString("intent_talk_relation_product_request_no", requestNo);
		dialog.setArguments(arguments);
		dialog.show(beautyTalkListFragment.getFragmentManager(), dialog.getTag());
	}
	
	@Override
	public void showTalkDetail(int position, String articleSubType) {
		if (BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment) != null) {
			Intent intent;
			// Sub type "R" opens the evaluation detail screen and logs brand+product as the label;
			// any other value, including null, opens the tip detail screen and logs category_208
			// as both category and action.
			if ("R".equals(articleSubType)) {
				Product product = BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().get(position).getProduct();
				GlobalApplication.getmGaUtils().sendEventName(beautyTalkListFragment.getContext().getString(R.string.category_209),
						product.getBrandName() + "+" + product.getProductCode(),
						BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().get(position).getArticleNo());
				intent = new Intent(beautyTalkListFragment.getContext(), BeautyTalkEvaluationDetailActivity.class);
			} else {
				GlobalApplication.getmGaUtils().sendEventName(beautyTalkListFragment.getContext().getString(R.string.category_208),
						beautyTalkListFragment.getContext().getString(R.string.category_208),
						BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().get(position).getArticleNo());
				intent = new Intent(beautyTalkListFragment.getContext(), BeautyTalkTipDetailActivity.class);
			}
			// Both branches put the article number under the same extra key; request code 23345
			// lets the fragment recognise this result when the detail screen returns.
			intent.putExtra("intent_talk_detail_article_no",
					BeautyTalkListFragment.getTalkAdapter(beautyTalkListFragment).getBeautyTalkList().get(position).getArticleNo());
			beautyTalkListFragment.startActivityForResult(intent, 23345);
		}
	}
	
	@Override
	public void showTalkMedia(String articleNo, int position, String articleSubType) {
		// Only the action string depends on the sub type: action_179 for "R" and action_180
		// otherwise; no adapter lookup is needed because articleNo and position arrive as
		// arguments.
		if ("R".equals(articleSubType)) {
			GlobalApplication.getmGaUtils().sendEventName(beautyTalkListFragment.getContext().getString(R.string.category_207),
					beautyTalkListFragment.getContext().getString(R.string.action_179),
					articleNo);
		} else {
			GlobalApplication.getmGaUtils().sendEventName(beautyTalkListFragment.getContext().getString(R.string.category_207),
					beautyTalkListFragment.getContext().getString(R.string.action_180),
					articleNo);
		}
		
		// Unlike the detail screens, this uses getActivity() as the context and startActivity
		// without a result; the media screen receives request kind "review", enter-detail false
		// and the row position.
		Intent intent = new Intent(beautyTalkListFragment.getActivity(), TalkMediaDetailActivity.class);
		intent.putExtra("intent_talk_media_request_kind",
				"review");
		intent.putExtra("intent_talk_media_request_no", articleNo);
		intent.putExtra("intent_talk_media_sub_type", articleSubType);
		intent.putExtra("intent_talk_media_enter_detail",
				false);
		intent.putExtra("intent_talk_media_position",
				position);
		beautyTalkListFragment.startActivity(intent);
	}
	
}
