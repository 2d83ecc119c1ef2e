/*
 * An activity with no behaviour beyond AppCompatActivity.
 */
package com.zenraria.merchantmatebump;

import androidx.appcompat.app.AppCompatActivity;

public class ServerSocketExampleActivity extends AppCompatActivity {
}
