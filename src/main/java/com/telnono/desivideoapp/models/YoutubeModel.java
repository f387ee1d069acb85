/*
 * Holds the five text fields of one video, set once by the constructor and read only through
 * getters. All five arguments are Strings, so a caller that swaps their order still compiles;
 * every caller must keep the order title, videoID, thumbnail, description, publishedAt.
 */
package com.telnono.desivideoapp.models;

/**
 * One video of the playlist or of the favourites.
 */
public class YoutubeModel {

    private String title, videoID, thumbnail, description, publishedAt;

    public YoutubeModel(String title, String videoID, String thumbnail, String description, String publishedAt) {
        this.title = title;
        this.videoID = videoID;
        this.thumbnail = thumbnail;
        this.description = description;
        this.publishedAt = publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
