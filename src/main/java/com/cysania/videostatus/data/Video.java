/*
 * Immutable record of one video: a title, a link that the preview tests play, download and share
 * from, and a zip link that Use Now unpacks, all fixed at construction.
 */
package com.cysania.videostatus.data;

public class Video {
    private final String title;
    private final String video_link;
    private final String video_zip;

    public Video(String title, String video_link, String video_zip) {
        this.title = title;
        this.video_link = video_link;
        this.video_zip = video_zip;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideo_zip() {
        return video_zip;
    }
}
