/*
 * Hosts the main mobile screen: a toolbar with a drawer toggle, a drawer holding an expandable
 * bouquet list, a content frame and a bottom navigation bar. The bottom bar builds a fresh
 * fragment for each tab and swaps it in, and the drawer is locked on tabs that are not bouquet
 * fragments. A tap on a drawer child is passed to the current bouquet fragment, which reloads its
 * list for that sub-bouquet. Each onCreate replaces the static view model, so fragments must not
 * read it before this activity has been created. Search and settings open from the toolbar menu.
 */
package com.calroria.ferrari.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.calroria.ferrari.App;
import com.calroria.ferrari.R;
import com.calroria.ferrari.databinding.ActivityMobileMainBinding;
import com.calroria.ferrari.view.fragment.BaseMobileBouquetFragment;
import com.calroria.ferrari.view.fragment.MobileChannelFragment;
import com.calroria.ferrari.view.fragment.MobileFavoriteFragment;
import com.calroria.ferrari.view.fragment.MobileHistoryFragment;
import com.calroria.ferrari.view.fragment.MobileSeriesFragment;
import com.calroria.ferrari.view.fragment.MobileVodFragment;
import com.calroria.ferrari.viewmodel.MobileMainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.player.framework.api.ApiExtractor;
import com.player.framework.helper.DataHelper;
import com.player.framework.helper.DeviceHelper;

/**
 * Main screen: the bottom navigation swaps the five tabs in the content frame, and the drawer lists
 * the current tab's bouquets. The fragments reach the view model through the static viewModel.
 */
public class MobileMainActivity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult tell the settings result apart from any other.
     */
    private static final int SETTINGS_REQUEST = 1;

    public static MobileMainViewModel viewModel;
    private ActivityMobileMainBinding binding;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_main);
        viewModel = new MobileMainViewModel(this);
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        // The toggle ties the toolbar's drawer icon to the drawer. It must be registered as a
        // drawer listener and synced so that the icon matches the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        setupDrawerList();
        setupBottomNavigation();
        // On a fresh start the live tab is shown first. After recreation the fragment manager
        // restores the last fragment itself, so none is added here.
        if (savedInstanceState == null) {
            showFragment(new MobileChannelFragment());
            ParentSetupActivity.launch(this, 3);
        }
    }

    private void setupDrawerList() {
        binding.navigationList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // showFragment unlocks the drawer only for bouquet fragments, and this cast relies
                // on that.
                BaseMobileBouquetFragment fragment = (BaseMobileBouquetFragment) getCurrentFragment();
                // The title is read first: getSubBouquets resets the layout manager, which
                // reloadAdapter then sets again.
                viewModel.toolbarTitle.set(fragment.getSubBouquets(groupPosition).get(childPosition).getName());
                fragment.reloadAdapter(groupPosition, childPosition);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    private void setupBottomNavigation() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each selection builds a new fragment, even for the tab already shown, so a tab's
                // state is not kept between visits. An unknown item id changes nothing but is
                // still reported as handled.
                int id = item.getItemId();
                if (id == R.id.navigation_live) {
                    showFragment(new MobileChannelFragment());
                } else if (id == R.id.navigation_vod) {
                    showFragment(new MobileVodFragment());
                } else if (id == R.id.navigation_series) {
                    showFragment(new MobileSeriesFragment());
                } else if (id == R.id.navigation_favorites) {
                    showFragment(new MobileFavoriteFragment());
                } else if (id == R.id.navigation_history) {
                    showFragment(new MobileHistoryFragment());
                }
                return true;
            }
        });
    }

    /**
     * Only the bouquet tabs have a drawer; it stays shut on the others.
     */
    private void showFragment(Fragment fragment) {
        binding.drawerLayout.setDrawerLockMode(fragment instanceof BaseMobileBouquetFragment
                ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // replace drops whatever fragment the container held. commit runs later, so
        // getCurrentFragment may still return the old fragment right after this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commit();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    public ExpandableListView getExpandableListView() {
        return binding.navigationList;
    }

    /**
     * Builds a new extractor on every call, for whatever media the application holds at that
     * moment.
     */
    public ApiExtractor getApiExtractor() {
        return new ApiExtractor(this, App.getInstance().getCurrentMedia());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mobile_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, MobileSearchActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivityForResult(new Intent(this, SettingsActivity.class), SETTINGS_REQUEST);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESTART comes back when the settings changed the language: apply it and load again.
        if (requestCode == SETTINGS_REQUEST && resultCode == RESULT_OK && data != null && data.getBooleanExtra("RESTART", false)) {
            DeviceHelper.setLocale(getApplicationContext(), DataHelper.getLanguage(this));
            // FirstActivity goes through the launch steps again under the new locale, and
            // finishing here keeps the old main screen from staying beneath it.
            startActivity(new Intent(this, FirstActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer shut, back never leaves the activity directly; the model's overlay
            // is shown instead.
            viewModel.showOverlay();
        }
    }
}
