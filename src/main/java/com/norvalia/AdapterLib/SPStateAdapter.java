package com.norvalia.AdapterLib;

import android.content.Context;

import com.norvalia.BeansLib.StateData;

import java.util.ArrayList;

/** The state choice of a registration: each row shows a state's name. */
public class SPStateAdapter extends AdapterNameRow<StateData> {
    public SPStateAdapter(Context context, int layoutResourceId, ArrayList<StateData> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    protected String name(StateData item) {
        return item.getStateName();
    }
}
