/*
 * Shows a demo screen with a toolbar, a floating button, a navigation drawer and an options menu.
 * Creating the screen also pops up a custom dialog and a toast. The drawer is looked up again by
 * id in each handler that needs it, and both the back key and drawer item taps close it.
 */
package com.galvotec.respect.remove;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.galvotec.respect.R;

public class SampleActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        // View ids here are read from com.aptv.nepalidol.R, so those ids must match the ones in
        // activity_sample for these lookups to find the views.
        Toolbar toolbar = (Toolbar) findViewById(com.aptv.nepalidol.R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(com.aptv.nepalidol.R.id.fab);
        // The button only shows a long Snackbar anchored to the tapped view.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(com.aptv.nepalidol.R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer. syncState comes after
        // addDrawerListener so the icon matches whether the drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(com.aptv.nepalidol.R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The dialog and toast are built inside onCreate, so they appear again each time the
        // activity is recreated, for example after a rotation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.custom_dialog_layout);
        AlertDialog alert = builder.create();
        alert.show();

        Toast.makeText(this,"Okay Toast",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(com.aptv.nepalidol.R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sample, menu);
        return true;
    }

    /**
     * Returning true for action_settings marks the click as handled without doing anything else;
     * all other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();



        DrawerLayout drawer = (DrawerLayout) findViewById(com.aptv.nepalidol.R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
