/*
 * Room database declaration exposing three DAO accessors, for hira rates, hira history and
 * withdrawals, which AppDataBase_Impl supplies.
 */
package com.evvelix.myapplication.database.db;

import androidx.room.RoomDatabase;

import app.database.withdrawal.BaseDao;
import app.database.withdrawal.HiraHistoryDao;
import app.database.withdrawal.HiraRateDao;

public abstract class AppDataBase extends RoomDatabase {


    public abstract HiraRateDao hiraRateDao();

    public abstract HiraHistoryDao hiraHistoryDao();

    public abstract BaseDao withdrawalDao();
}
