/*
 * Supplies a list of SpinnerRowModel rows to a spinner. For each row it inflates a data-bound
 * layout and binds the row at that position into it. The closed spinner always uses the compact
 * row_custom_spinner_item layout. The open drop-down picks one of two layouts by the isValueFirst
 * flag given at construction. The list is kept by reference, so every count and row is read from
 * the caller's own list.
 */
package com.lanletec.stock.manager.appBase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.spinner.SpinnerRowModel;
import com.lanletec.stock.manager.databinding.RowCustomSpinnerItemBinding;
import com.lanletec.stock.manager.databinding.RowCustomSpinnerItemOpenBinding;
import com.lanletec.stock.manager.databinding.RowCustomSpinnerItemOpenValueBinding;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    private ArrayList<SpinnerRowModel> list;
    /**
     * Set once by the constructor. It only affects drop-down rows: false selects the open-row
     * layout and true selects the open-value layout.
     */
    private boolean isValueFirst = false;

    public CustomSpinnerAdapter(Context context, ArrayList<SpinnerRowModel> list, boolean isValueFirst) {
        this.context = context;
        this.list = list;
        this.isValueFirst = isValueFirst;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same row only while the list keeps
        // its order.
        return i;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (!isValueFirst) {
            //Creates a new view from the xml view
            RowCustomSpinnerItemOpenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item_open, parent, false);
            binding.setRowModel(list.get(position));
            // Applies the bound row at once instead of on the next frame, so the returned view
            // already holds its values when the spinner measures it.
            binding.executePendingBindings();
            return binding.getRoot();
        } else {
            //Creates a new view from the xml view
            RowCustomSpinnerItemOpenValueBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item_open_value, parent, false);
            binding.setRowModel(list.get(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Creates a new view from the xml view
        RowCustomSpinnerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item, parent, false);
        // The closed spinner shows the selected row in the compact layout whatever isValueFirst is
        // set to.
        binding.setRowModel(list.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }


}
