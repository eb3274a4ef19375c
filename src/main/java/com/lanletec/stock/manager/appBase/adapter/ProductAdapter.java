/*
 * Shows ProductRowModel rows in a RecyclerView through the data-bound row_product layout and
 * reports taps to the OnRecyclerItemClick passed in. Each holder binds its view once when it is
 * created. Binding a position then only swaps in that position's row model. When the adapter is
 * built as a low-stock view, each bound row hides its arrow icon and shows its add icon.
 */
package com.lanletec.stock.manager.appBase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.databinding.RowProductBinding;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ProductRowModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    /**
     * Fixed at construction. When true, rows are drawn in their low-stock form with the add icon
     * in place of the arrow.
     */
    private boolean isLowStockView;

    public ProductAdapter(boolean isLowStockView, Context context, ArrayList<ProductRowModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.isLowStockView = isLowStockView;
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int i) {
        if (vHolder instanceof RowHolder) {

            if (isLowStockView) {
                ((RowHolder) vHolder).binding.imgArrow.setVisibility(View.GONE);
                ((RowHolder) vHolder).binding.imgAdd.setVisibility(View.VISIBLE);
            }

            ((RowHolder) vHolder).binding.setRowModel(arrayList.get(i));
            ((RowHolder) vHolder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowProductBinding binding;

        public RowHolder(@NonNull View view) {
            super(view);
            // Attaches a binding to the view that is already inflated, so onBindViewHolder only
            // has to set the model.
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current adapter position with a type of 1. The listener
            // receives only the index and the type, not the row itself.
            onRecyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
