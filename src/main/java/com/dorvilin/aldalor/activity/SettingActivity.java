package com.dorvilin.aldalor.activity;

public class SettingActivity extends BaseActivity {
}
