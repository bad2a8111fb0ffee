package com.torterix.medtimer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.torterix.medtimer.databinding.ActivityMainBinding;

/**
 * The program's start: the main layout with its bottom navigation bound to the nav host, whose
 * graph (res/xml/navigation) holds the top-level tabs.
 */
public final class MainActivity extends AppCompatActivity {
  public NavHostFragment navHostFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHost);
    NavController navController = navHostFragment.getNavController();
    NavigationUI.setupWithNavController(binding.bottomNavigationView, navController);
  }
}
