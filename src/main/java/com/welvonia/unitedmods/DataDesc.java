/*
 * Shows one of six tips, chosen by the "numbtip" int extra, by filling a title, a description and
 * an image from the static slots that MyApplication fills. onCreate sets up the layout, banner and
 * Next button, then calls showdata, which also tries to show an ad for the "adm-unity-fan"
 * placement: an interstitial if one is ready, otherwise a video. Next shows a progress dialog,
 * waits 2000 ms, then starts lestips and tries the same ad pair. onResume turns on auto reload and
 * requests both ad kinds, so they may be ready for those checks.
 */
package com.welvonia.unitedmods;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.welvonia.unitedmods.tapdaq.Banner_Ads;

public class DataDesc extends AppCompatActivity {

    TextView textView_desc, textView_title;
    ImageView tipImage;
    Button Next;
    /**
     * Kept from onCreate; only its "numbtip" extra is read, to pick which tip showdata displays.
     */
    Intent getintent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideshowdata);
        Banner_Ads.showBanner1(DataDesc.this);

        getintent = getIntent();

        textView_title = findViewById(R.id.txttitle);
        textView_desc = findViewById(R.id.txtdesc);
        tipImage = findViewById(R.id.imageView16);

        Next = findViewById(R.id.btn_next);
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes its own dialog and its own delayed task, and the dialog is the
                // signal that the task checks before it acts.
                final ProgressDialog progressDialog = new ProgressDialog(DataDesc.this);
                progressDialog.show();
                // The custom layout replaces the dialog's default content, and the transparent
                // window background leaves only that layout visible.
                progressDialog.setContentView(R.layout.progress_dialog);
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Created on the UI thread, so the handler uses the main looper and the posted
                // task runs on the main thread after the 2000 ms delay.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Back cancels the dialog, and so Next; a destroyed screen opens nothing either.
                        if (isDestroyed() || !progressDialog.isShowing()) return;
                        // The next screen is started before the ad check, so the ad calls still
                        // pass DataDesc as their context.
                        Intent nextClicked = new Intent(DataDesc.this, lestips.class);
                        startActivity(nextClicked);
                        // An interstitial takes priority and a video is only the fallback; when
                        // neither is ready, no ad is shown and navigation still proceeds.
                        if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                            Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                        } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                            Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                        }
                        // The dialog is dismissed last, so it stays up until the next screen has
                        // been started and the ad call has been made.
                        progressDialog.dismiss();
                    }
                }, 2000);
            }
        });
        // A missing extra gives 0, which matches no case in showdata, so the views keep their
        // layout content and no ad is attempted.
        showdata(getintent.getIntExtra("numbtip", 0));
    }
    /**
     * Each case n from 1 to 6 reads slot n of all three groups; for example num 3 shows
     * Texttitle3, Texttips3 and the image at Imageurl3. Any other value does nothing. If
     * MyApplication's request has not succeeded, the slots are still null when they are read here.
     */
    public void showdata(int num){

        switch (num){
            case 1:
                textView_title.setText(MyApplication.Texttitle1);
                textView_desc.setText(MyApplication.Texttips1);
                Glide.with(DataDesc.this).load(MyApplication.Imageurl1).into(tipImage);
                // The ad check runs right after the tip is filled in, so an ad can open over the
                // tip as soon as the screen is created.
                if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                }
                break;
            case 2:
                textView_title.setText(MyApplication.Texttitle2);
                textView_desc.setText(MyApplication.Texttips2);
                Glide.with(DataDesc.this).load(MyApplication.Imageurl2).into(tipImage);
                if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                }
                break;
                case 3:
                textView_title.setText(MyApplication.Texttitle3);
                textView_desc.setText(MyApplication.Texttips3);
                Glide.with(DataDesc.this).load(MyApplication.Imageurl3).into(tipImage);
                if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                }
                break;
                case 4:
                textView_title.setText(MyApplication.Texttitle4);
                textView_desc.setText(MyApplication.Texttips4);
                Glide.with(DataDesc.this).load(MyApplication.Imageurl4).into(tipImage);
                if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                }
                break;
                case 5:
                textView_title.setText(MyApplication.Texttitle5);
                textView_desc.setText(MyApplication.Texttips5);
                Glide.with(DataDesc.this).load(MyApplication.Imageurl5).into(tipImage);
                if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                }
                break;
                case 6:
                textView_title.setText(MyApplication.Texttitle6);
                textView_desc.setText(MyApplication.Texttips6);
                Glide.with(DataDesc.this).load(MyApplication.Imageurl6).into(tipImage);
                if (Tapdaq.getInstance().isInterstitialReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(DataDesc.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
                }
                break;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so ads are requested again
        // each time the screen comes back to the front.
        Tapdaq.getInstance().config().setAutoReloadAds(true);
        Tapdaq.getInstance().loadVideo(DataDesc.this, "adm-unity-fan", new TMAdListener());
        Tapdaq.getInstance().loadInterstitial(DataDesc.this, "adm-unity-fan", new TMAdListener());

    }
}
