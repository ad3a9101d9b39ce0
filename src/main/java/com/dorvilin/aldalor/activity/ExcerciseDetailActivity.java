package com.dorvilin.aldalor.activity;

public class ExcerciseDetailActivity extends BaseActivity {
}
