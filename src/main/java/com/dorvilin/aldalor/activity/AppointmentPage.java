package com.dorvilin.aldalor.activity;

public class AppointmentPage extends BaseActivity {
}
