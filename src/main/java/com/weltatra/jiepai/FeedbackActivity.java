package com.weltatra.jiepai;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written by its issue
public class FeedbackActivity extends AppCompatActivity {
}
