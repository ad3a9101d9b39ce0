package com.dorvilin.aldalor.activity;

public class ContactDoctorActivity extends BaseActivity {
}
