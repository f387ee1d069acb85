/*
 * Shows the playlist fetched over HTTP from the URL in Config as a vertical list, with a control
 * that opens FavouriteActivity. onCreate first gives the adapter the still empty youtubeModelList,
 * then a background thread downloads and parses the JSON in fetchPlaylist. The result is handed
 * back to the main thread. There it is either appended to that same list, followed by
 * notifyDataSetChanged, or, when fetchPlaylist returned null, replaced by a toast.
 */
package com.telnono.desivideoapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.telnono.desivideoapp.Config;
import com.telnono.desivideoapp.R;
import com.telnono.desivideoapp.adapter.YoutubeAdapter;
import com.telnono.desivideoapp.controller.Controller;
import com.telnono.desivideoapp.models.YoutubeModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the videos of the playlist fetched from Config.URL_LINK.
 */
public class HomeActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    YoutubeAdapter youtubeAdapter;
    /**
     * Starts empty and is filled only on the main thread, inside the runOnUiThread callback; the
     * background thread never touches it.
     */
    List<YoutubeModel> youtubeModelList = new ArrayList<>();
    Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        config = new Config();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        youtubeAdapter = new YoutubeAdapter(youtubeModelList, this, new Controller(this));
        recyclerView.setAdapter(youtubeAdapter);

        findViewById(R.id.favourites_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FavouriteActivity.class));
            }
        });

        //fetch the playlist off the main thread, then show it on the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Android refuses network access on the main thread with
                // NetworkOnMainThreadException, which is why the blocking fetch runs on this
                // thread.
                final List<YoutubeModel> fetched = fetchPlaylist();
                // Views and the adapter's list may be changed only on the main thread, so the
                // result is handed over here; fetched is final so that the inner Runnable can
                // capture it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // null stands for any failure in fetchPlaylist. An empty playlist gives an
                        // empty list rather than null, so it shows neither rows nor a message.
                        if (fetched == null) {
                            Toast.makeText(HomeActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        } else {
                            youtubeModelList.addAll(fetched);
                            youtubeAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Turns the snippet of each playlist item into a YoutubeModel; returns null when the fetch fails.
     */
    private List<YoutubeModel> fetchPlaylist() {
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response body as one token. An empty body makes next() throw NoSuchElementException,
            // which the catch turns into null.
            String json = new Scanner(new URL(config.URL_LINK).openStream(), "UTF-8").useDelimiter("\\A").next();
            JSONArray items = new JSONObject(json).getJSONArray("items");
            List<YoutubeModel> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                // Each item must hold snippet.title, snippet.resourceId.videoId,
                // snippet.thumbnails.high.url, snippet.description and snippet.publishedAt.
                // getString and getJSONObject throw JSONException when a key is missing.
                JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                list.add(new YoutubeModel(snippet.getString("title"),
                        snippet.getJSONObject("resourceId").getString("videoId"),
                        snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"),
                        snippet.getString("description"),
                        snippet.getString("publishedAt")));
            }
            return list;
        } catch (Exception e) {
            // Every failure, including one item that lacks a field, discards the partial list, so
            // the caller sees all of the items or none of them.
            return null;
        }
    }
}
