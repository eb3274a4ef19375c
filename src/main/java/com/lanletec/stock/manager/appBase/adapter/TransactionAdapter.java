/*
 * Lists TransactionRowModel rows in a RecyclerView through the data-bound row_transaction layout
 * and forwards row taps to an OnRecyclerItemClick. The adapter reads from the list it was given
 * and never changes it.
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
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.databinding.RowTransactionBinding;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<TransactionRowModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;


    public TransactionAdapter(Context context, ArrayList<TransactionRowModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_transaction, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, int i) {
        // Only holders made by onCreateViewHolder are bound. The row model is applied right away
        // so a reused view shows its new transaction before it is drawn.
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
        private RowTransactionBinding binding;

        public RowHolder(@NonNull View view) {
            super(view);
            // Binds once per holder, so later binds only replace the row model.
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the adapter position and a fixed type of 1. The listener gets only the index,
            // not the transaction itself.
            onRecyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
