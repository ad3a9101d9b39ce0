package com.dorvilin.aldalor.activity;

public class WeighMe extends BaseActivity {
}
