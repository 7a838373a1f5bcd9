/*
 * Runs a TMS SetConfig request off the main thread to send the notification flag and the marketing
 * flag. onPreExecute fetches the TMS instance on the UI thread. doInBackground then hands the
 * request a TmsSetConfigCallback built with this task, so the callback can read the task's public
 * fields. Each constructor fills a different subset of firstYN, mTMSCallback and mType, and leaves
 * the others null.
 */
package com.alvobex.colortailor.module.tms;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.tms.sdk.TMS;
import com.tms.sdk.api.request.SetConfig;

import unnamed.NetworkLog;
import unnamed.TmsSetConfigResultCallback;
import unnamed.TmsSetConfigCallback;

public class TMSSetConfigTask extends AsyncTask<Void, Void, Void> {
    /**
     * Set only by the five-argument constructor; the other two leave it null.
     */
    public TmsSetConfigResultCallback mTMSCallback = null;
    public TMS mTms;
    public ColorTailorPreference prefrence;
    public Context mContext;
    public String notiFlag;
    public String mktFlag;
    public String firstYN;
    /**
     * Set only together with mTMSCallback; null for the two shorter constructors.
     */
    public String mType;

    public TMSSetConfigTask(Context context, String notiFlag, String mktFlag) {
        mContext = context;
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
    }

    public TMSSetConfigTask(Context context, String notiFlag, String mktFlag, String firstYN) {
        mContext = context;
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
        this.firstYN = firstYN;
    }

    public TMSSetConfigTask(Context context, String notiFlag, String mktFlag, TmsSetConfigResultCallback mTMSCallback, String type) {
        mContext = context;
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
        this.mTMSCallback = mTMSCallback;
        this.mType = type;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mTms = TMS.getInstance(mContext);
        NetworkLog.i("TMSSetConfigTask:::시작");
    }

    @Override
    public Void doInBackground(Void... voids) {
        // doInBackground returns null whatever the request does; any result arrives through
        // TmsSetConfigCallback, which holds this task.
        new SetConfig(mContext).request(notiFlag, mktFlag, new TmsSetConfigCallback(this));
        return null;
    }

}
