package com.dorvilin.aldalor.activity;

public class RessReaderSecond extends BaseActivity {
}
