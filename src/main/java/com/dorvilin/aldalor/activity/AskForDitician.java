package com.dorvilin.aldalor.activity;

public class AskForDitician extends BaseActivity {
}
