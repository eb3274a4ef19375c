/*
 * Lists ProductRowModel rows with the row_product_low layout and leaves exactly one row selected
 * after each tap. A tap first clears the selected flag on every row in the shared list. It then
 * flips the tapped row's flag and passes that position to the listener. The flags live on the row
 * models themselves, so the list the caller handed in shows the selection directly.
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
import com.lanletec.stock.manager.databinding.RowProductLowBinding;

import java.util.ArrayList;

public class ProductLowAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ProductRowModel> arrayList;
    private OnRecyclerItemClick recyclerItemClick;


    public ProductLowAdapter(Context context, ArrayList<ProductRowModel> arrayList, OnRecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerItemClick = recyclerItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_low, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int i) {
        if (vHolder instanceof RowHolder) {
            ((RowHolder) vHolder).binding.setRowModel(arrayList.get(i));
            ((RowHolder) vHolder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowProductLowBinding binding;

        public RowHolder(@NonNull View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap while the rows are being refreshed has no position yet and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectionAll(false);
            // The clear above has just set this row to false, so the flip always makes it true.
            // For example, if row 2 is selected, tapping row 2 leaves it selected rather than
            // deselecting it.
            arrayList.get(getAdapterPosition()).setSelected(!arrayList.get(getAdapterPosition()).isSelected());
            // item click listeners, that describe the item id and the menuItem type
            recyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }

    /**
     * Sets the selected flag of every row to the given value, so each tap resets the whole list
     * first. On an empty list it does nothing.
     */
    private void selectionAll(boolean isSelect) {
        //selection all
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelected(isSelect);
        }
    }
}
