/*
 * Shows ProductRowModel rows through the data-bound row_product_selection layout and treats them
 * as a single-choice list. On each tap the holder unmarks every row in the list it shares with the
 * caller. It then flips the tapped row's flag and reports that position with a type of 1. The
 * selection is stored only as flags on the row models, and this adapter does not redraw rows
 * itself.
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
import com.lanletec.stock.manager.databinding.RowProductSelectionBinding;

import java.util.ArrayList;

public class ProductSelectionAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ProductRowModel> arrayList;
    private OnRecyclerItemClick recyclerItemClick;


    public ProductSelectionAdapter(Context context, ArrayList<ProductRowModel> arrayList, OnRecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerItemClick = recyclerItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_selection, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int i) {
        // Only holders made by onCreateViewHolder are bound. The model is applied at once so a
        // reused row shows its new product before it is drawn.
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
        private RowProductSelectionBinding binding;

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
            // After the clear above this row is always false, so the flip selects it. If row 0 is
            // already selected and row 0 is tapped again, it stays selected, and no row ends up
            // unselected by a tap.
            arrayList.get(getAdapterPosition()).setSelected(!arrayList.get(getAdapterPosition()).isSelected());
            // item click listeners, that describe the item id and the menuItem type
            recyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }

    /**
     * Writes the same selected value into every row, one by one, and does nothing for an empty
     * list.
     */
    private void selectionAll(boolean isSelect) {
        //selection all
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelected(isSelect);
        }
    }
}
