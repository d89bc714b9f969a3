/*
 * Shows the home tab: a three-column grid of service icons built from Constants.finalArray, and
 * above it a banner ViewPager that turns itself every five seconds. onCreateView inflates the
 * layout and picks the title from the shared member-type and level values. It then fills the grid,
 * and either attaches a banner adapter and starts the slideshow or hides the pager when
 * ResponseString holds no banners. createslideshow runs a java.util.Timer whose ticks hop to the
 * main thread through a Handler and advance the shared current_position. onDestroyView cancels
 * that timer so no ticks outlive the view.
 */
package com.quarotra.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.BannerImagesGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.LoginLib;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.quarotra.BaseActivity;
import com.quarotra.R;
import com.quarotra.adapter.AdapterHomeIcon;
import com.quarotra.adapter.CollectionSliderimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Next page index for the slideshow. It lives on the fragment rather than on the view, so
     * after the view is rebuilt the rotation carries on from the old index, and the tick wraps it
     * to 0 if it is past the new banner count.
     */
    private int current_position = 0;
    Object objectType;
    List<BannerImagesGeSe> bannerImagesArraylist = new ArrayList<>();
    BaseActivity baseActivity;
    /**
     * Set by createslideshow and cancelled in onDestroyView; it stays null when no banners were
     * shown.
     */
    Timer timer;
    /**
     * Banner pager found in onCreateView; each slideshow tick reads its adapter's count, so the
     * adapter has to be set before the timer starts.
     */
    ViewPager vpslider;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ((AppCompatActivity) requireActivity()).getSupportActionBar();

        RecyclerView recyclerView = view.findViewById(R.id.home_recycler_view);
        baseActivity = new BaseActivity();
        vpslider = (ViewPager) view.findViewById(R.id.vpslider);
        // Members whose type is one or two below the level get the top-up title instead of the
        // layout's default. With rtlevel 5, member types 4 and 3 match while 5 and 2 do not;
        // ReportFragment also rewrites both values from ResponseString.
        if (Constants.membertype == (Constants.rtlevel - 1) || (Constants.membertype == (Constants.rtlevel - 2))) {
            TextView lblHometitle = view.findViewById(R.id.lbl_hometitle);
            lblHometitle.setText(getResources().getText(R.string.topuphome));
        }

        // The two LoginLib setup calls run, in this order, only while the shared icon array is
        // still null. The adapter is then built from whatever Constants.finalArray holds
        // afterwards, so later visits reuse the same array.
        if (Constants.finalArray == null) {
            LoginLib.setHashMap();
            LoginLib.setFunctions();
        }
        AdapterHomeIcon ah = new AdapterHomeIcon(getContext(), Constants.finalArray);

        // Three icons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(ah);

        // The pager is shown only for a non-null, non-empty banner list; null and empty both hide
        // it, and only the shown case starts a timer.
        if (ResponseString.getBannerImagesGeSe()!= null){
            if (ResponseString.getBannerImagesGeSe().size() > 0) {
                CollectionSliderimage imageSlider = new CollectionSliderimage(ResponseString.getBannerImagesGeSe(), requireContext());
                vpslider.setAdapter(imageSlider);
                // Started after setAdapter because each tick calls
                // vpslider.getAdapter().getCount(), which needs an adapter in place.
                createslideshow();
            } else {
                vpslider.setVisibility(View.GONE);
            }
        } else {
            vpslider.setVisibility(View.GONE);
        }

        return view;
    }

    public void createslideshow() {
        // The no-argument Handler binds to the calling thread's Looper. This method is called from
        // onCreateView on the main thread, so the posted runnable runs there, where the ViewPager
        // may be changed.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                // The position cycles through the banners and then wraps to 0. setCurrentItem
                // receives the value before the increment, so the first tick shows page 0 and
                // leaves 1 for the next.
                if (current_position >= vpslider.getAdapter().getCount())
                    current_position = 0;
                vpslider.setCurrentItem(current_position++, true);

            }
        };

        timer = new Timer();
        // Timer runs its task on its own background thread, first after 250 ms and then every 5000
        // ms. With three banners, the ticks at 0.25 s, 5.25 s and 10.25 s show pages 0, 1 and 2,
        // and the tick at 15.25 s wraps back to page 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only posts the runnable; the page change itself runs on the Handler's thread.
                handler.post(runnable);
            }
        }, 250, 5000);
    }

    //Banner image
    private void Getbannerimage() {
        bannerImagesArraylist = new ArrayList<>();
        try {
            if (BasePage.isInternetConnected(requireContext())) {
                BasePage.showProgressDialog(requireContext());
                String packageRequest = "<MRREQ><REQTYPE>" + "GBIL" + "</REQTYPE><MOBILENO>" + ResponseString.getLoginId() + "</MOBILENO>" +
                        "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD></MRREQ>";
                String envelope = baseActivity.soapRequestdata(packageRequest, "GetBannerImageLink");

                AndroidNetworking.post("https://www.topupservice.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag("GetBannerImageLink")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                if (!response.isEmpty()) {
                                    try {
                                        JSONObject jobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                                        String statuscode = jobj.getString("STCODE");
                                        if (statuscode.equals("0")) {
                                            objectType = jobj.get("STMSG");
                                            if (objectType instanceof JSONArray) {
                                                JSONArray jsonArray = jobj.getJSONArray("STMSG");

                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject jobjimage = jsonArray.getJSONObject(j);
                                                    BannerImagesGeSe banner = new BannerImagesGeSe();
                                                    banner.setImagebase64(jobjimage.getString("IMG"));
                                                    banner.setUrl(jobjimage.getString("LINK"));
                                                    bannerImagesArraylist.add(banner);
                                                }

                                            } else if (objectType instanceof JSONObject) {
                                                JSONObject jobjimage = jobj.getJSONObject("STMSG");
                                                BannerImagesGeSe banner = new BannerImagesGeSe();
                                                banner.setImagebase64(jobjimage.getString("IMG"));
                                                banner.setUrl(jobjimage.getString("LINK"));
                                                bannerImagesArraylist.add(banner);
                                            }

                                            ResponseString.setBannerImagesGeSe(bannerImagesArraylist);

                                            CollectionSliderimage imageSlider = new CollectionSliderimage(bannerImagesArraylist, requireContext());
                                            vpslider.setAdapter(imageSlider);
                                            createslideshow();

                                        } else {
                                            BannerImagesGeSe banner = new BannerImagesGeSe();
                                            bannerImagesArraylist.add(banner);
                                            vpslider.setVisibility(View.GONE);
                                        }
                                        BasePage.closeProgressDialog();
                                    } catch (Exception ex) {
                                        BasePage.closeProgressDialog();
                                        ex.printStackTrace();
                                        Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                                        vpslider.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                BasePage.closeProgressDialog();
                                Toast.makeText(getContext(), "Ecommimages", Toast.LENGTH_LONG).show();
                                vpslider.setVisibility(View.GONE);
                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /** The slideshow's timer goes with the view whose pager it turns. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers views that hid the pager and so never started a timer. cancel
        // discards the remaining scheduled ticks and ends the timer's thread once any running task
        // returns.
        if (timer != null) {
            timer.cancel();
        }
    }

}
