/*
 * Shows bank suggestions for an auto-complete field, reading matches from the local database as
 * the user types. The rows shown come from filteredBank, not from the list handed to the
 * ArrayAdapter base, so getCount, getItem and getView all read filteredBank. The adapter therefore
 * shows nothing until a filter pass publishes results. MemberFilter builds a list off the UI
 * thread, using GetbankList for typed text or the full initial list for empty text, and
 * publishResults swaps it into filteredBank.
 */
package com.solritra.rmgmoneytransfer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.solritra.rmgmoneytransfer.Beans.RMGBankGeSe;
import com.solritra.rmgmoneytransfer.R;

import java.util.ArrayList;

public class AutoCompleteBankAdapter extends ArrayAdapter<RMGBankGeSe> {


    /**
     * The initial list, passed to each new MemberFilter and shown in full when the typed text is
     * empty.
     */
    private final ArrayList<RMGBankGeSe> memberArray;
    private int layoutResource;
    /**
     * Rows currently on screen; only MemberFilter.publishResults changes it, by emptying it and
     * refilling it.
     */
    private ArrayList<RMGBankGeSe> filteredBank = new ArrayList<>();
    private Context context;
    BasePage ba;

    public AutoCompleteBankAdapter(Context context, int resource, ArrayList<RMGBankGeSe> objects) {
        super(context, resource, objects);

        this.context = context;
        this.memberArray = objects;
        this.layoutResource = resource;
        ba = new BasePage();

    }


    public ArrayList<RMGBankGeSe> getFilteredBank() {
        return filteredBank;
    }


    /**
     * The count comes from the filtered rows, so it is 0 before the first filter pass and after a
     * pass with no matches.
     */
    public int getCount() {
        return filteredBank.size();
    }

    /**
     * Each call builds a fresh MemberFilter over memberArray.
     */
    @Override
    public Filter getFilter() {

        return new MemberFilter(this, memberArray);
    }


    @Override
    public RMGBankGeSe getItem(int i) {
        return filteredBank.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;

            // A row is inflated only when no recycled view is given; the ViewHolder stored as the
            // tag spares a findViewById call on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.banknm = convertView.findViewById(R.id.a_banknm);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RMGBankGeSe member;
            member = filteredBank.get(position);

            if (member != null) {
                viewHolder.banknm.setText(member.getBankName());

            }
            }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        TextView banknm;
    }


    /**
     * Queries the bank table for the typed text and maps each cursor row to a bean, with
     * IFSCStatus filling the IFSC code and ACC_VER the account verification flag. An empty list
     * comes back when the cursor is null or empty. If an exception is thrown partway, the rows
     * read so far are returned.
     */
    public ArrayList<RMGBankGeSe> GetbankList(Context context, String Bank) {
        ArrayList<RMGBankGeSe> arListBank = new ArrayList<>();
        DatabaseHelper dbh = new DatabaseHelper(context);

        try {
            arListBank = new ArrayList<>();
            Cursor cursorBank =   dbh.getTimeRMGBankRecordList(Bank,DatabaseHelper.sqtable_RMGBank);;
            if (cursorBank != null && cursorBank.getCount() > 0) {
                // Column indexes are looked up by name for every row, so the query must return
                // columns with exactly these names.
                if (cursorBank.moveToFirst()) {
                    do {
                        RMGBankGeSe sbankdetails = new RMGBankGeSe();
                        sbankdetails.setBankId(cursorBank.getInt(cursorBank.getColumnIndex("BankID")));
                        sbankdetails.setBankName(cursorBank.getString(cursorBank.getColumnIndex("BankName")));
                        sbankdetails.setIFSCCode(cursorBank.getString(cursorBank.getColumnIndex("IFSCStatus")));
                        sbankdetails.setAccountVerification(cursorBank.getInt(cursorBank.getColumnIndex("ACC_VER")));
                        arListBank.add(sbankdetails);

                    } while (cursorBank.moveToNext());
                }
            }
            if (cursorBank != null) {
                cursorBank.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The database helper is closed on every path, including after an exception.
            dbh.close();
        }

        return arListBank;
    }


    class MemberFilter extends Filter {
        AutoCompleteBankAdapter adapter;
        private Object lock;
        ArrayList<RMGBankGeSe> originalList;
        ArrayList<RMGBankGeSe> filteredList;

        public MemberFilter(AutoCompleteBankAdapter autoCompleteAdapter, ArrayList<RMGBankGeSe> originalList) {
            this.adapter = autoCompleteAdapter;
            this.originalList = originalList;
            this.filteredList = new ArrayList<>(originalList);
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A new list each pass, so the UI thread never copies a list that this thread clears.
            filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            if (charSequence == null || charSequence.length() == 0) {


                    filteredList.addAll(originalList);
                } else {
           // Banks matching the typed text are read from the local database
           filteredList = GetbankList(context, charSequence.toString());


            }
            // Values and count stay unset when nothing matched, so publishResults sees a count of
            // 0 and invalidates the list.
            if (filteredList != null && filteredList.size() > 0) {

                results.values = filteredList;
                results.count = filteredList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. The old rows are always cleared, and the adapter is told
            // either way.
            filteredBank.clear();
            if (filterResults != null && filterResults.count > 0) {
                // Matches are copied into filteredBank instead of replacing the reference, so
                // callers of getFilteredBank keep holding the list that is shown.
                filteredBank.addAll((ArrayList<RMGBankGeSe>) filterResults.values);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        }
    }
}
