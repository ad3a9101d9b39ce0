package com.dorvilin.aldalor.activity;

public class RecipesPage extends BaseActivity {
}
