package com.dorvilin.aldalor.activity;

public class BariVideoViewActivity extends BaseActivity {
}
