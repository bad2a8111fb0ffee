package com.torterix.medtimer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsWithBottomNavigationAndNavHost() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
    assertTrue(navigation.getVisibility() == View.VISIBLE);
    assertNotNull(navigation.getMenu().findItem(R.id.overviewTab));
    assertNotNull(activity.navHostFragment.getNavController());
  }
}
