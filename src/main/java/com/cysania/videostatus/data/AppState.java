package com.cysania.videostatus.data;

public class AppState {
    // The video that the list screen opened; VideoPreviewActivity reads it.
    public static Video currentVideo;
}
