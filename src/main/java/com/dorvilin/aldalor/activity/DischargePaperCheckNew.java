package com.dorvilin.aldalor.activity;

public class DischargePaperCheckNew extends BaseActivity {
}
