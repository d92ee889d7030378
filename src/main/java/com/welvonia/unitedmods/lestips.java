/*
 * Shows a grid of six tappable tiles with thumbnails loaded from MyApplication's image slots.
 * Tapping a tile shows a progress dialog for 2000 ms and then opens DataDesc for that tile's tip
 * number, trying an interstitial or else a video ad at the same moment. onClick maps each tile's
 * view id to a number, and numbtip passes that number as the "numbtip" extra that
 * DataDesc.showdata reads. onResume requests both ad kinds for the same placement that is later
 * shown.
 */
package com.welvonia.unitedmods;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.welvonia.unitedmods.tapdaq.Banner_Ads;

public class lestips extends AppCompatActivity implements View.OnClickListener{

    /**
     * The field names do not follow the ids: button holds imageView2, which opens tip 1, and
     * button2 holds imageView1, which opens tip 2.
     */
    ConstraintLayout button,button2,button3,button4,button5,button6;

    ImageView thumbnail1,thumbnail2,thumbnail3,thumbnail4,thumbnail5,thumbnail6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lestips);
        button = findViewById(R.id.imageView2);

        Banner_Ads.showBanner1(lestips.this);
        Banner_Ads.showBanner2(lestips.this);

        button.setOnClickListener( this);
        button2 = findViewById(R.id.imageView1);
        button2.setOnClickListener(this);
        button3 = findViewById(R.id.imageView3);
        button3.setOnClickListener(this);
        button4 = findViewById(R.id.imageView4);
        button4.setOnClickListener(this);
        button5 = findViewById(R.id.imageView5);
        button5.setOnClickListener( this);
        button6 = findViewById(R.id.imageView6);
        button6.setOnClickListener(this);

        // Thumbnails load only once, in onCreate; a slot that is still null at that point is not
        // loaded again when the response arrives later.
        thumbnail1 = findViewById(R.id.imageVie2w2);
        Glide.with(lestips.this).load(MyApplication.Imageurl1).into(thumbnail1);

        thumbnail2 = findViewById(R.id.imageView12);
        Glide.with(lestips.this).load(MyApplication.Imageurl2).into(thumbnail2);

        thumbnail3 = findViewById(R.id.imageView32);
        Glide.with(lestips.this).load(MyApplication.Imageurl3).into(thumbnail3);

        thumbnail4 = findViewById(R.id.imageView34);
        Glide.with(lestips.this).load(MyApplication.Imageurl4).into(thumbnail4);

        thumbnail5 = findViewById(R.id.imageView35);
        Glide.with(lestips.this).load(MyApplication.Imageurl5).into(thumbnail5);

        thumbnail6 = findViewById(R.id.imageView46);
        Glide.with(lestips.this).load(MyApplication.Imageurl6).into(thumbnail6);

    }

    @Override
    public void onClick(View v) {
        // imageView1 maps to 2 and imageView2 maps to 1, while the other ids match their number; a
        // click on any other view does nothing.
        switch (v.getId()){
            case R.id.imageView1:
                numbtip(2);
                break;
            case R.id.imageView2:
                numbtip(1);
                break;
            case R.id.imageView3:
                numbtip(3);
                break;
            case R.id.imageView4:
                numbtip(4);
                break;
            case R.id.imageView5:
                numbtip(5);
                break;
            case R.id.imageView6:
                numbtip(6);
                break;
        }

    }
    /**
     * num is final so that the delayed task can capture it; it must be between 1 and 6, or
     * DataDesc will show nothing for it.
     */
    public void numbtip(final int num) {
        final ProgressDialog progressDialog = new ProgressDialog(lestips.this);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Back cancels the dialog, and so the tip; a destroyed grid opens nothing either.
                if (isDestroyed() || !progressDialog.isShowing()) return;
                Intent nextClicked = new Intent(lestips.this, DataDesc.class);
                // The key must match the one DataDesc reads with getIntExtra; a mismatch would
                // make DataDesc fall back to 0.
                nextClicked.putExtra("numbtip",num);
                startActivity(nextClicked);

                // Same order as in DataDesc: an interstitial first, a video only if no
                // interstitial is ready, and otherwise no ad.
                if (Tapdaq.getInstance().isInterstitialReady(lestips.this, "adm-unity-fan")) {
                    Tapdaq.getInstance().showInterstitial(lestips.this, "adm-unity-fan", new TMAdListener());

                } else if (Tapdaq.getInstance().isVideoReady(lestips.this, "adm-unity-fan")) {
                Tapdaq.getInstance().showVideo(lestips.this, "adm-unity-fan", new TMAdListener());
                }
                // Dismissed only after the start and the ad call, so the dialog covers the grid
                // during the whole 2000 ms wait.
                progressDialog.dismiss();
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, so coming back from DataDesc requests fresh ads for the next
        // tap.
        Tapdaq.getInstance().config().setAutoReloadAds(true);
        Tapdaq.getInstance().loadVideo(lestips.this, "adm-unity-fan", new TMAdListener());
        Tapdaq.getInstance().loadInterstitial(lestips.this, "adm-unity-fan", new TMAdListener());

    }
}
