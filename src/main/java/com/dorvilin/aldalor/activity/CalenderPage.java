package com.dorvilin.aldalor.activity;

public class CalenderPage extends BaseActivity {
}
