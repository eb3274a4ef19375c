package com.lanletec.stock.manager.appBase.roomsDB.transaction;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.lanletec.stock.manager.appBase.utils.Constants;

import java.util.List;

/**
 * Stock transactions. Lists come newest first. Quantity sums are 0 when nothing matches.
 */
@Dao
public abstract class TransactionDao {
    @Query("SELECT * FROM transactionList ORDER BY dateInMillis DESC, id DESC")
    public abstract List<TransactionRowModel> getAll();

    /**
     * The transactions of one product, by its row id.
     */
    @Query("SELECT * FROM transactionList WHERE productId = :productId ORDER BY dateInMillis DESC, id DESC")
    public abstract List<TransactionRowModel> getAllProduct(String productId);

    /**
     * Sum of one product's quantities of this type.
     */
    @Query("SELECT ifnull(sum(quantity), 0.0) FROM transactionList WHERE type = :type AND productId = :productId")
    public abstract double getProductInOut(int type, String productId);

    /**
     * Sum of all quantities of this type.
     */
    @Query("SELECT ifnull(sum(quantity), 0.0) FROM transactionList WHERE type = :type")
    public abstract double getTotalInOut(int type);

    /**
     * The single number a caller's own query returns, e.g. the quantity sum of
     * TransactionFilterModel.getQueryFilterTransaction.
     */
    @RawQuery
    public abstract double getTotalInOut(SupportSQLiteQuery query);

    /**
     * Value of all stock in hand: for each product, IN minus OUT times its buy rate, summed.
     */
    public double getTotalStockPrice() {
        return getTotalStockPrice(Constants.TRANSACTION_TYPE_IN);
    }

    @Query("SELECT ifnull(sum(CASE WHEN t.type = :inType THEN t.quantity ELSE -t.quantity END * p.buyRate), 0.0)"
            + " FROM transactionList t INNER JOIN productList p ON p.id = t.productId")
    abstract double getTotalStockPrice(int inType);

    @Insert
    public abstract void insert(TransactionRowModel model);

    @Update
    public abstract void update(TransactionRowModel model);

    @Delete
    public abstract void delete(TransactionRowModel model);

    /**
     * Deletes every transaction of one product, by its row id.
     */
    @Query("DELETE FROM transactionList WHERE productId = :productId")
    public abstract void deleteAll(String productId);
}
