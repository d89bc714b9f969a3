/*
 * Turns the "TAG" extra into a service type, loads that type's operators with OperatorList, and
 * shows them in a three-column grid. Each grid cell reuses the list-style row view from
 * AdapterUtilityServices. A tap starts DthRefresh, OServices or Postpaid, chosen by the refresh
 * flag and the operator's service mode, and forwards TAG, serviceType and serviceId. An empty
 * operator list shows the "none" view.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterUtilityServices;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.quarotra.databinding.OperatorListBinding;

import java.util.ArrayList;

/**
 * The operators of one bill service, named by the "TAG" extra (the home tile's label, or "dthref" for the DTH
 * heavy refresh). A tap opens the payment screen that the operator's service mode asks for: Postpaid for
 * mode 1, OServices for mode 2, or the heavy refresh.
 */
public class OperatorGrid extends BaseActivity {
    /** The home tiles' labels, in the order of their service types 3 to 13. */
    private static final int[] LABELS = {R.string.lbl_postpaid, R.string.lbl_electricity, R.string.lbl_landline,
            R.string.lbl_gas, R.string.lbl_water, R.string.lbl_insurance, R.string.emicollection, R.string.lbl_internet,
            R.string.lbl_otherservice, R.string.lbl_cylinderbooking, R.string.lbl_otherutility};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OperatorListBinding binding = OperatorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        final String tag = getIntent().getStringExtra("TAG");
        final boolean refresh = "dthref".equals(tag);
        // A tag that matches no label leaves the type as "" for anything but "dthref".
        String serviceType = refresh ? getString(R.string.dthserviceid) : "";
        // The loop has no break, so if two labels resolve to the same text, the later one wins.
        for (int i = 0; i < LABELS.length; i++) {
            if (getString(LABELS[i]).equals(tag)) {
                serviceType = String.valueOf(i + 3);
            }
        }
        // Outside the heavy refresh, the title is the tag text itself.
        Updatetollfrg(refresh ? getString(R.string.lbl_dthheavyrefresh) : tag);
        final ArrayList<OperatorListGeSe> operators = OperatorList(this, serviceType, "u", "OperatorGrid");
        binding.none.setVisibility(operators.isEmpty() ? View.VISIBLE : View.GONE);
        final AdapterUtilityServices cells = new AdapterUtilityServices(this, R.layout.utility_services_row, operators);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // AdapterUtilityServices hands out views through getView, so a plain FrameLayout
                // is the holder and the row is placed inside it on bind.
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            /** Each cell holds the row that AdapterUtilityServices makes for its operator. */
            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                FrameLayout cell = (FrameLayout) holder.itemView;
                // getView is given a null convertView, so a fresh row is built on every bind, and
                // the old one must be removed first or rows would pile up in the cell.
                cell.removeAllViews();
                cell.addView(cells.getView(position, null, cell));
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens, not captured at bind time, so the
                    // click matches the current item.
                    OperatorListGeSe operator = operators.get(holder.getAdapterPosition());
                    // The refresh flag overrides the service mode. Mode "2" opens OServices, and
                    // any other mode, including a null one, opens Postpaid.
                    Class<?> screen = refresh ? DthRefresh.class
                            : "2".equals(operator.getServicemode()) ? OServices.class : Postpaid.class;
                    startActivity(new Intent(OperatorGrid.this, screen).putExtra("TAG", tag)
                            .putExtra("serviceType", operator.getServicetype())
                            .putExtra("serviceId", operator.getServiceId()));
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                });
            }

            @Override
            public int getItemCount() {
                return operators.size();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
