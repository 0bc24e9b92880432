package com.cysania.videostatus.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The editor is not part of this project: this is the screen that Use Now opens, with the
 * template folder in the "filepath" extra.
 */
public class VideoEditorActivity extends AppCompatActivity {
}
