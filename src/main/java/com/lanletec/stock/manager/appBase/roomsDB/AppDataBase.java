/*
 * Room generates the implementations of this database and its two DAOs; callers reach products and
 * transactions only through the instance getAppDatabase returns, which is created on first use.
 */
package com.lanletec.stock.manager.appBase.roomsDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanletec.stock.manager.appBase.roomsDB.product.ProductDao;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionDao;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;

/**
 * The app's database: products and their stock transactions. One instance per process; the
 * screens query it on the main thread too.
 */
@Database(entities = {ProductRowModel.class, TransactionRowModel.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static final String DB_NAME = "stock_manager.db";
    private static AppDataBase instance;

    public abstract ProductDao productDao();

    public abstract TransactionDao transactionDao();

    // Synchronized, so two threads that both find instance null cannot each build a database.
    public static synchronized AppDataBase getAppDatabase(Context context) {
        if (instance == null) {
            // The application context is used so that the static instance keeps no activity alive,
            // whichever context the first caller passes.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
