/*
 * Shows the members in a RecyclerView and re-filters them on every edit of the member code box,
 * swapping in a fresh member adapter each time. Both lists come from BaseActivity helpers: GetList
 * for the start and findMembers for each query.
 */
package com.quarotra.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.quarotra.BaseActivity;
import com.quarotra.R;
import com.quarotra.databinding.TopupTransferFirstBinding;

import java.util.ArrayList;

/** First step of a top-up transfer: the user's members, searched by code, name or mobile; a row's button goes on. */
public class TopupTransferFirst extends BaseActivity {
    private TopupTransferFirstBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = TopupTransferFirstBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_topup));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.listMemberlist.setLayoutManager(new LinearLayoutManager(this));
        show(GetList(this));
        b.membercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every keystroke builds a new adapter rather than updating one, so the scroll
                // position resets with each change.
                show(findMembers(TopupTransferFirst.this, text.toString()));
            }
        });
    }

    private void show(ArrayList<MemebrListGeSe> members) {
        b.listMemberlist.setAdapter(new AdapterMemberList(this, members, R.layout.memberlist_custom_row, "topup"));
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
