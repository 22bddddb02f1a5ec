/*
 * Hosts the React Native component named by getMainComponentName inside a ReactActivity and tints
 * the system navigation bar once creation finishes. The delegate built in
 * createReactActivityDelegate passes that name along with the Fabric flag read from the
 * new-architecture entry point.
 */
package com.caltafen.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

public final class MainActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      Window window = getWindow();
      // Set the navigation bar color
      window.setNavigationBarColor(Color.parseColor("#001012"));
    }

  protected String getMainComponentName() {
    return "project";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new com.facebook.react.defaults.DefaultReactActivityDelegate(this,getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }
}
