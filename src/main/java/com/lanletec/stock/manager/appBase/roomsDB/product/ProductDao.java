package com.lanletec.stock.manager.appBase.roomsDB.product;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanletec.stock.manager.appBase.utils.Constants;

import java.util.List;

/**
 * Products, listed by name ignoring case. Product IDs (the codes users type or scan) are matched
 * ignoring case, as the screens match them.
 */
@Dao
public abstract class ProductDao {
    @Query("SELECT * FROM productList ORDER BY name COLLATE NOCASE")
    public abstract List<ProductRowModel> getAll();

    /**
     * Products whose stock in hand (IN minus OUT) is at or under lowStockValue; a product with no
     * transactions has 0 in hand.
     */
    public List<ProductRowModel> getAllLow(double lowStockValue) {
        return getAllLow(lowStockValue, Constants.TRANSACTION_TYPE_IN);
    }

    @Query("SELECT * FROM productList p WHERE (SELECT ifnull(sum(CASE WHEN t.type = :inType THEN t.quantity ELSE -t.quantity END), 0.0)"
            + " FROM transactionList t WHERE t.productId = p.id) <= :lowStockValue ORDER BY p.name COLLATE NOCASE")
    abstract List<ProductRowModel> getAllLow(double lowStockValue, int inType);

    /**
     * Number of products with this product ID.
     */
    @Query("SELECT count(*) FROM productList WHERE productId = :productId COLLATE NOCASE")
    public abstract int getCount(String productId);

    @Query("SELECT count(*) FROM productList")
    public abstract int getCountAll();

    /**
     * The product with this row id, or null.
     */
    @Query("SELECT * FROM productList WHERE id = :id")
    public abstract ProductRowModel getDetail(String id);

    /**
     * The product with this product ID, or null.
     */
    @Query("SELECT * FROM productList WHERE productId = :productId COLLATE NOCASE LIMIT 1")
    public abstract ProductRowModel getDetailByPId(String productId);

    @Insert
    public abstract void insert(ProductRowModel model);

    @Update
    public abstract void update(ProductRowModel model);

    @Delete
    public abstract void delete(ProductRowModel model);
}
