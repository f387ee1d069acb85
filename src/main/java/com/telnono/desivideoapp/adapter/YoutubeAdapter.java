/*
 * Binds YouTube video models to a RecyclerView with a head row at position 0 and list rows after
 * it, and lets each list row be saved as a favourite in the local SQLHelper table. Head rows show
 * title and thumbnail; list rows add a formatted publish date, description, circular thumbnail and
 * a favourite icon. Tapping a head or list row passes its video ID to the Controller; tapping the
 * favourite icon scans the stored rows for that video ID and inserts the video only when no match
 * is found, reporting the outcome in a toast.
 */
package com.telnono.desivideoapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnono.desivideoapp.R;
import com.telnono.desivideoapp.controller.Controller;
import com.telnono.desivideoapp.database.SQLHelper;
import com.telnono.desivideoapp.models.YoutubeModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.ViewHolder> {
    private static final String TAG = "YoutubeAdapterDebugging";
    private List<YoutubeModel> youtubeModelList;
    private Context context;
    /**
     * View-type codes; getItemViewType returns HEAD only for position 0 and LIST elsewhere.
     */
    private final int HEAD = 0;
    private final int LIST = 1;
    Controller controller;

    //constructor of the adapter
    public YoutubeAdapter(List<YoutubeModel> youtubeModelList, Context context, Controller controller) {
        this.youtubeModelList = youtubeModelList;
        this.context = context;

        //initialize controller
        this.controller = controller;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtubelist_item, parent, false);
            return new ViewHolder(view, viewType);
        } else if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtubelist_item_head, parent, false);
            return new ViewHolder(view, viewType);
        }
        // Not reached, since getItemViewType yields only HEAD or LIST.
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final YoutubeModel youtubeModel = youtubeModelList.get(position);

        //for setting the typeface of this project
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "circularstd.ttf");

        // Created on each bind and captured by the favourite listener along with the model.
        final SQLHelper sqlHelper = new SQLHelper(context);
        // A one-element array so the anonymous listener can change it while the captured variable
        // stays final; 1 means not yet found in storage.
        final int[] flag = {1};

        if (holder.view_type == LIST) {
            holder.listTitle.setText(youtubeModel.getTitle());
            holder.publishedAt.setText(getPublishAtDate(youtubeModel.getPublishedAt()));
            holder.description.setText(youtubeModel.getDescription());

            holder.listTitle.setTypeface(typeface);
            holder.listTitle.setTextColor(Color.BLACK);

            //uses of glide library
            Glide.with(context)
                    .load(youtubeModel.getThumbnail())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.circle_placeholder)
                    ).into(holder.listThumb);

            // The listener is replaced on each bind, so a recycled holder saves the model it
            // currently shows.
            holder.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //check whether the video is already stored as favourite
                    Cursor cursor = sqlHelper.getAllData();
                    // Every stored row is checked, and the flag stays at 0 once any row's video ID
                    // equals this one.
                    while (cursor.moveToNext()){
                        // Column index 2 is compared with the video ID, so the table must keep the
                        // video ID in that column.
                        if (cursor.getString(2).equals(youtubeModel.getVideoID())){
                            flag[0] = 0;
                        }
                    }
                    // Closed before inserting, so the read cursor is released before the write.
                    cursor.close();

                    if (flag[0]!=0){
                        // Arguments go in the order title, video ID, thumbnail, description,
                        // publish date; insertData's boolean result picks the toast.
                        boolean isInserted = sqlHelper.insertData(youtubeModel.getTitle(), youtubeModel.getVideoID(), youtubeModel.getThumbnail(), youtubeModel.getDescription(), youtubeModel.getPublishedAt());
                        if (isInserted){
                            Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(context, "Already Favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (holder.view_type == HEAD) {
            holder.headTitle.setText(youtubeModel.getTitle());
            holder.headTitle.setTypeface(typeface);

            //uses of glide library
            Glide.with(context)
                    .load(youtubeModel.getThumbnail())
                    .into(holder.headThumb);
        }
    }

    /**
     * "YYYY-03-15T10:00Z" splits on hyphens into "YYYY", "03" and "15T10:00Z" and becomes "15
     * March YYYY"; fewer than two hyphens or under two characters after the second make the
     * indexing throw.
     */
    private String getPublishAtDate(String publishAt){
        String str[] = publishAt.split("-");
        return (str[2].substring(0, 2)+" " + getMonth(str[1]) +" " + str[0]);
    }

    /**
     * Only exact two-digit codes "01" to "12" match; anything else returns null, printed as "null"
     * by the caller's concatenation.
     */
    private String getMonth(String month){
        if (month.equals("01")){
            return "January";
        }else if (month.equals("02")){
            return "February";
        }else if (month.equals("03")){
            return "March";
        }else if (month.equals("04")){
            return "April";
        }else if (month.equals("05")){
            return "May";
        }else if (month.equals("06")){
            return "June";
        }else if (month.equals("07")){
            return "July";
        }else if (month.equals("08")){
            return "August";
        }else if (month.equals("09")){
            return "September";
        }else if (month.equals("10")){
            return "October";
        }else if (month.equals("11")){
            return "November";
        }else if (month.equals("12")){
            return "December";
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Includes the head model at position 0.
        return youtubeModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD;
        } else {
            return LIST;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView listThumb;
        TextView listTitle, description, publishedAt;
        LinearLayout listLinearLayout;
        ImageView headThumb;
        RelativeLayout headLayout;
        TextView headTitle;
        ImageView favourite;

        /**
         * Stays 0 for head rows, which equals HEAD, so the head branch in binding still runs.
         */
        int view_type;

        public ViewHolder(View itemView, int view_type) {
            super(itemView);
            if (view_type == LIST) {
                listTitle = itemView.findViewById(R.id.youtube_list_title);
                favourite = itemView.findViewById(R.id.favourite);
                description = itemView.findViewById(R.id.youtube_list_description);
                publishedAt = itemView.findViewById(R.id.youtube_list_published_at);
                listThumb = itemView.findViewById(R.id.youtube_list_thumbnail);
                listLinearLayout = itemView.findViewById(R.id.youtube_list_linear_layout);

                listLinearLayout.setOnClickListener(this);
                this.view_type = LIST;
            } else if (view_type == HEAD) {
                headTitle = itemView.findViewById(R.id.youtube_head_title);
                headThumb = itemView.findViewById(R.id.youtube_head_thumb);
                headLayout = itemView.findViewById(R.id.youtube_head_relative_layout);
                headLayout.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View v) {
            // Read at click time, so it follows the holder's current adapter position rather than
            // the one at bind.
            YoutubeModel youtubeModel = youtubeModelList.get(getAdapterPosition());

            //pass the clicked video id to the controller
            controller.onItemClick(youtubeModel.getVideoID());
        }
    }
}
