/*
 * Page of the startup unit, which the openUnit command starts by name; it only sets the
 * activity_startup layout.
 */
package cn.net.ralrevo.study.units.startup.page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.net.ralrevo.study.R;

public class StartupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
    }
}
