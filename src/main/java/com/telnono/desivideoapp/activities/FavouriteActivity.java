/*
 * Reads every stored favourite from SQLHelper into YoutubeModel objects once, in onCreate, and
 * shows them in a vertical list through FavouriteAdapter, whose row clicks go to a Controller that
 * opens the player. Nothing reloads the list later, so favourites added while this screen stays
 * open appear only when it is created again.
 */
package com.telnono.desivideoapp.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telnono.desivideoapp.R;
import com.telnono.desivideoapp.adapter.FavouriteAdapter;
import com.telnono.desivideoapp.controller.Controller;
import com.telnono.desivideoapp.database.SQLHelper;
import com.telnono.desivideoapp.models.YoutubeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favourite videos stored by SQLHelper.
 */
public class FavouriteActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        //read the stored favourites, column by column
        List<YoutubeModel> youtubeModelList = new ArrayList<>();
        Cursor cursor = new SQLHelper(this).getAllData();
        while (cursor.moveToNext()) {
            // Column 0 is the autoincrement ID and is skipped. Indices 1 to 5 follow the table's
            // column order, which must match the constructor's argument order: title, video ID,
            // thumbnail, description, published at.
            youtubeModelList.add(new YoutubeModel(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FavouriteAdapter(youtubeModelList, this, new Controller(this)));
    }
}
