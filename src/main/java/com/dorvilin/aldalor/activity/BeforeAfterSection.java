package com.dorvilin.aldalor.activity;

public class BeforeAfterSection extends BaseActivity {
}
