package com.dorvilin.aldalor.activity;

public class MeAndMysergery extends BaseActivity {
}
