package com.dorvilin.aldalor.activity;

/**
 * An empty activity whose behaviour all comes from BaseActivity.
 */
public class TimeLineGallery extends BaseActivity {
}
