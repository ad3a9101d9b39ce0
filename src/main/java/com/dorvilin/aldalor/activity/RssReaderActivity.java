package com.dorvilin.aldalor.activity;

public class RssReaderActivity extends BaseActivity {
}
