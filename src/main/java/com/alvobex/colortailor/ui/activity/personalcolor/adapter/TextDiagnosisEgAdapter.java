/*
 * Binds the answer choices of a text diagnosis question to RecyclerView rows. Each row shows one
 * of three layouts: an image loaded from a URL, a solid colour swatch, or large text alone.
 * setTextDiagnosisEgListData replaces the data and redraws every row. onBindViewHolder first
 * resets all view state a recycled holder may carry, then picks the layout from the item's fields.
 * Each holder keeps the bound item's id and puts a click listener, built from the holder itself,
 * on its button.
 */
package com.alvobex.colortailor.ui.activity.personalcolor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisQuestion;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ExamSelectCallback;
import com.bumptech.glide.Glide;
import unnamed.TextDiagnosisEgClickListener;

/**
 * Holds the context used for inflation and Glide requests, plus the callback passed in by the
 * screen. The list stays null until data is set, and getItemCount reports that as zero rows.
 */
public class TextDiagnosisEgAdapter extends RecyclerView.Adapter<TextDiagnosisEgAdapter.TextDiagnosisEgViewHolder> {
    public Context mContext;
    public final ExamSelectCallback mTextDiagnosisEgListener;
    public ArrayList<TextDiagnosisQuestion.TextDiagnosisExams> mTextDiagnosisEgList;

    public TextDiagnosisEgAdapter(Context context, ExamSelectCallback listener) {
        mContext = context;
        mTextDiagnosisEgListener = listener;
    }

    @Override
    public int getItemCount() {
        return mTextDiagnosisEgList == null ? 0 : mTextDiagnosisEgList.size();
    }

    /**
     * When a list is already held, its contents are replaced in place, so the adapter keeps the
     * same list object. On the first call the caller's list itself is adopted, so later changes
     * the caller makes to it show up here. notifyDataSetChanged redraws every row because no finer
     * change is worked out.
     */
    public void setTextDiagnosisEgListData(ArrayList<TextDiagnosisQuestion.TextDiagnosisExams> newList) {
        if (mTextDiagnosisEgList != null) {
            mTextDiagnosisEgList.clear();
            mTextDiagnosisEgList.addAll(newList);
        } else {
            mTextDiagnosisEgList = newList;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextDiagnosisEgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the layout params on the row root in the XML
        // are not resolved against the RecyclerView.
        return new TextDiagnosisEgViewHolder(View.inflate(mContext
                , R.layout.item_text_diagnosis_eg, null));
    }

    @Override
    public void onBindViewHolder(@NonNull TextDiagnosisEgViewHolder holder, int position) {
        // Holders are recycled, so every view state is set on each bind. Binding starts from the
        // image-plus-small-text layout, and each branch below changes only what differs.
        TextDiagnosisQuestion.TextDiagnosisExams textDiagnosisEg = mTextDiagnosisEgList.get(position);

        // Cancels any Glide load still pending for this reused ImageView, so an image requested
        // for an earlier position cannot land on this row.
        Glide.with(mContext).clear(holder.ivTextDiagnosisEg);

        //기선택 없에기
        holder.btnTextDiagnosisEg.setSelected(false);
        holder.tvTextDiagnosisEgSmall.setSelected(true);
        holder.tvTextDiagnosisEgSmall.setTypeface(Typeface.SERIF, Typeface.NORMAL);
        holder.tvTextDiagnosisEgBig.setSelected(true);
        holder.tvTextDiagnosisEgBig.setTypeface(Typeface.SERIF, Typeface.NORMAL);

        //이미지있을 경우 텍스트 사이즈
        holder.ivTextDiagnosisEg.setVisibility(View.VISIBLE);
        holder.tvTextDiagnosisEgSmall.setVisibility(View.VISIBLE);
        holder.tvTextDiagnosisEgBig.setVisibility(View.GONE);

        String id = textDiagnosisEg.getId();
        String exam = textDiagnosisEg.getExam();
        String imgUrl = textDiagnosisEg.getImageUrl();
        String color = textDiagnosisEg.getColor();

        // Stores the id on the holder so it can be read back through getSubmitId after binding.
        holder.setSubmitId(id);

        holder.tvTextDiagnosisEgSmall.setText(exam);

        if (!TextUtils.isEmpty(imgUrl)) { //이미지 URL
            holder.ivTextDiagnosisEg.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_ffffff, null));
            // Disk and memory caching are both skipped, so every bind fetches the image from the
            // URL again. centerCrop fills the view.
            Glide.with(mContext).load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(holder.ivTextDiagnosisEg);
        } else if (!TextUtils.isEmpty(color)) { //컬러 코드
            if (1 == color.length()) { //한 자리 코드는 6번 반복해 6자리로 변경
                StringBuilder colorSb = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    colorSb.append(color);
                }
                color = colorSb.toString();
            }
            // Clears any image left over from an earlier URL row, so the background colour shows
            // through.
            holder.ivTextDiagnosisEg.setImageResource(0);
            // For example, "f" is first expanded to "ffffff" and then parsed as "#ffffff". Codes
            // of any other length only get the "#" prefix, so they must already be in a form
            // Color.parseColor accepts, such as "1a2b3c".
            holder.ivTextDiagnosisEg.setBackgroundColor(Color.parseColor("#" + color));
        } else {
            //이미지, 컬러 모두 없을 경우 큰 텍스트만 표시
            holder.ivTextDiagnosisEg.setVisibility(View.GONE);
            holder.tvTextDiagnosisEgSmall.setVisibility(View.GONE);
            holder.tvTextDiagnosisEgBig.setVisibility(View.VISIBLE);
            holder.ivTextDiagnosisEg.setImageResource(0);
            holder.ivTextDiagnosisEg.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_ffffff, null));
            holder.tvTextDiagnosisEgBig.setText(exam);
        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter, exposed
     * through the adapter field.
     */
    public class TextDiagnosisEgViewHolder extends RecyclerView.ViewHolder {
        public final TextDiagnosisEgAdapter adapter = TextDiagnosisEgAdapter.this;
        public Button btnTextDiagnosisEg;
        public ImageView ivTextDiagnosisEg;
        public AppCompatTextView tvTextDiagnosisEgSmall;
        public AppCompatTextView tvTextDiagnosisEgBig;
        public String submitId;

        public TextDiagnosisEgViewHolder(@NonNull View itemView) {
            super(itemView);
            btnTextDiagnosisEg = itemView.findViewById(R.id.btnTextDiagnosisEg);
            ivTextDiagnosisEg = itemView.findViewById(R.id.ivTextDiagnosisEg);
            tvTextDiagnosisEgSmall = itemView.findViewById(R.id.tvTextDiagnosisEgSmall);
            tvTextDiagnosisEgBig = itemView.findViewById(R.id.tvTextDiagnosisEgBig);
            // The listener is created once per holder, not once per bind. It receives the holder
            // itself, so it sees whatever submitId the latest bind stored.
            btnTextDiagnosisEg.setOnClickListener(createClickListener());
        }

        public final View.OnClickListener createClickListener() {
            return new TextDiagnosisEgClickListener(this);
        }

        public String getSubmitId() {
            return submitId;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }
    }

}
