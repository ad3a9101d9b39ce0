package com.dorvilin.aldalor.activity;

public class ContactSurgenActivity extends BaseActivity {
}
