// Stand-in for the maker's base activity (not served here).
package com.arthisoftlib;

import androidx.appcompat.app.AppCompatActivity;

public class ArthisoftActivity extends AppCompatActivity {
}
