package com.dorvilin.aldalor.activity;

public class StrengthActivity extends BaseActivity {
}
