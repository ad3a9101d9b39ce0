package com.dorvilin.aldalor.activity;

public class MyJourneyScreenFirst extends BaseActivity {
}
