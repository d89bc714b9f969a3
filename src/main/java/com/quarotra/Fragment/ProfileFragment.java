/*
 * Builds the profile tab: header text from ResponseString (firm, mobile and outstanding balance)
 * plus the version from CommonSettingGeSe, a bundled placeholder avatar loaded through Picasso,
 * and a vertical menu list handed to AdapterReportList. The edit label is routed through this
 * fragment's onClick to open EditProfile. The logout label has its own listener, which calls
 * BaseActivity.logout. The menu holds up to two KYC rows, gated by rights codes and the KYC flag,
 * followed by settings, rate and share rows.
 */
package com.quarotra.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.quarotra.BaseActivity;
import com.quarotra.Beans.listview_data;
import com.quarotra.EditProfile;
import com.quarotra.R;
import com.quarotra.adapter.AdapterReportList;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    RecyclerView reportList;
    ArrayList<listview_data> reportArray;
    BaseActivity basePage = new BaseActivity();
    TextView edit,version,promob,prooutsnd;
    TextView logout;
    String kyc,settings,rateus,shareus,onlinwkyc;
    String syncUser,notification,ctc,chat,lastrecharge,trnstatus,comingsoon,msg;
    TextView proname;
    ImageView profile_pic;
    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.profile_fregment, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar();
        reportList = view.findViewById(R.id.manu_list);
        profile_pic = view.findViewById(R.id.profile_pic);
        edit = view.findViewById(R.id.nav_header_edit_profile);
        logout = view.findViewById(R.id.logout);
        proname = view.findViewById(R.id.nav_header_name);
        promob = view.findViewById(R.id.nav_header_mobile);
        prooutsnd = view.findViewById(R.id.outstandingValue);
        version = view.findViewById(R.id.footer_login);
        // Header values are read once per view creation, so they show ResponseString as it was at
        // that moment and are not refreshed while the view lives.
        version.setText(("Version: ")+ CommonSettingGeSe.getVersion());
        proname.setText(ResponseString.getFirm());
        promob.setText(ResponseString.getMobno());
        // The outstanding amount follows a fixed label and a currency sign written as a Unicode
        // escape.
        prooutsnd.setText("O/S: \u20B9 "+ ResponseString.getOutstanding());
        reportArray = new ArrayList<>();
        // The drawable loads with both Picasso caches bypassed. fit() makes Picasso wait until
        // profile_pic is measured and then scale the image to its bounds, and the placeholder is
        // the same image.
        Picasso.get().load(R.drawable.profileimagenotavailable).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).fit().placeholder(R.drawable.profileimagenotavailable).into(profile_pic);
        // Passing this sends the edit tap to onClick below, which switches on the view id.
        edit.setOnClickListener(this);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePage.logout(getContext());
            }
        });

        kyc = getResources().getString(R.string.kyc_upload);
        onlinwkyc = getResources().getString(R.string.online_kyc_upload);
        settings = getResources().getString(R.string.setting);
        rateus = getResources().getString(R.string.rateus);
        shareus = getResources().getString(R.string.shareapp);

        // Each rights code adds one KYC row, and only while getKycs() is "0". With both codes
        // present, two rows with the ic_kyc icon are added, the plain upload row before the online
        // one.
        if(checkArray(ResponseString.getRights(), "423")) {
            if(ResponseString.getKycs().equals("0")) {
                listview_data lv = new listview_data(0, "");
                lv.setName(kyc);
                lv.setSERVICEID("ic_kyc");
                reportArray.add(lv);
            }
        }
        if(checkArray(ResponseString.getRights(), "603")) {
            if(ResponseString.getKycs().equals("0")) {
                listview_data lv = new listview_data(0, "");
                lv.setName(onlinwkyc);
                lv.setSERVICEID("ic_kyc");
                reportArray.add(lv);
            }
        }
        // The settings, rate-us and share rows follow unconditionally, so the list has three to
        // five entries in this order.
        listview_data lv1 = new listview_data(0, "");
        lv1.setName(settings);
        lv1.setSERVICEID("ic_settings");
        reportArray.add(lv1);

        listview_data lv2 = new listview_data(0, "");
        lv2.setName(rateus);
        lv2.setSERVICEID("ic_rateus");
        reportArray.add(lv2);

        listview_data lv3 = new listview_data(0, "");
        lv3.setName(shareus);
        lv3.setSERVICEID("ic_share");
        reportArray.add(lv3);
        AdapterReportList adapter = new AdapterReportList(getContext(), reportArray);
        reportList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(adapter);
        return view;
    }

    /**
     * Wraps the array in a fixed-size List view and scans it with equals, so a match must be exact
     * and case-sensitive. An empty array gives false, and a null array makes Arrays.asList throw
     * NullPointerException.
     */
    public static boolean checkArray(String[] array, String value) {
        return Arrays.asList(array).contains(value);
    }


    @Override
    public void onClick(View view) {
        // Only the edit-profile id is handled; any other view passed here falls to the empty
        // default.
        switch (view.getId()) {
            case R.id.nav_header_edit_profile:
                Intent intent = new Intent(getActivity(), EditProfile.class);
                getContext().startActivity(intent);
                // The slide animation is set right after startActivity, which is when
                // overridePendingTransition takes effect.
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            default:

        }

    }
}
