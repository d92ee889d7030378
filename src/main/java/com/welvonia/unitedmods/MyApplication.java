/*
 * Fetches one JSON document when the process starts and copies eighteen strings from its "ADS"
 * object into public static slots: six image URLs, six tip texts and six titles, numbered 1 to 6.
 * Slot n in each group describes the same tip, and DataDesc and lestips read these slots. The
 * request is asynchronous, so any screen created before the response arrives sees null slots.
 */
package com.welvonia.unitedmods;

import android.app.Application;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Endpoint read by getServerAds; a change made after onCreate has no effect, because the
     * request is only made once.
     */
    public String url = "https://config.example/newjsons/ads.json";

    private final String TAG = MyApplication.class.getSimpleName();

    /**
     * Assigned in onResponse, which Volley delivers on the main thread, and read by the activities
     * on that same thread.
     */
    public static String Imageurl1,Imageurl2,Imageurl3,Imageurl4,Imageurl5,Imageurl6;
    public static String Texttips1,Texttips2,Texttips3,Texttips4,Texttips5,Texttips6;
    public static String Texttitle1,Texttitle2,Texttitle3,Texttitle4,Texttitle5,Texttitle6;

    @Override
    public void onCreate() {
        super.onCreate();
        getServerAds();
    }

    public void getServerAds() {
        // A fresh request queue is created per call; onCreate makes the only call.
        final RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A missing "ADS" object throws before any slot is set. After that,
                            // each getString throws on the first key it cannot find, so the slots
                            // before that key get new values and the later ones keep their old
                            // ones. For example, if "Img4" is missing, Imageurl1 to Imageurl3 are
                            // set and everything after them stays null on the first run.
                            JSONObject obj = response.getJSONObject("ADS");

                            Imageurl1= obj.getString("Img1");
                            Imageurl2= obj.getString("Img2");
                            Imageurl3= obj.getString("Img3");
                            Imageurl4= obj.getString("Img4");
                            Imageurl5= obj.getString("Img5");
                            Imageurl6= obj.getString("Img6");

                            Texttips1= obj.getString("Text_tips1");
                            Texttips2= obj.getString("Text_tips2");
                            Texttips3= obj.getString("Text_tips3");
                            Texttips4= obj.getString("Text_tips4");
                            Texttips5= obj.getString("Text_tips5");
                            Texttips6= obj.getString("Text_tips6");

                            Texttitle1= obj.getString("Text_title1");
                            Texttitle2= obj.getString("Text_title2");
                            Texttitle3= obj.getString("Text_title3");
                            Texttitle4= obj.getString("Text_title4");
                            Texttitle5= obj.getString("Text_title5");
                            Texttitle6= obj.getString("Text_title6");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // On a network or HTTP error nothing is assigned and no retry is made, only the error is
            // logged. All slots stay null for the rest of the process.
            @Override
            public void onErrorResponse(VolleyError error) {
                setLog(error.toString());
            }
        });
        // Adding the request to the queue starts it; the listeners above run when it completes.
        queue.add(jsonObjReq);

    }


    /**
     * Writes at debug level under the "myAd" tag.
     */
    private void setLog(String str) {
        Log.d("myAd", str);
    }
}
