/*
 * Per-instance settings: the API key, playlist ID, ad unit ID, and a playlist request URL built
 * from the first two, rooted at the "youtube.api.root" system property when set.
 */
package com.telnono.desivideoapp;

public class Config {
    public String API_KEY = "YOUR_YOUTUBE_API_KEY";
    public String PLAY_LIST_ID = "PL0Yk_M8b-gBT2NyKmPEtKZcp9WVWX-R20";

    //URL building to get json data from youtube
    public String URL_LINK = System.getProperty("youtube.api.root", "https://www.googleapis.com/youtube/v3") + "/playlistItems?part=snippet&maxResults=50&playlistId="+ PLAY_LIST_ID +"&key="+ API_KEY;

    public String INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
