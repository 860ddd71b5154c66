package com.ixtalor.qingkcloud;

import android.webkit.WebView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher against the running server stand-in and prints what the home screen shows.
 * Not one of the tests: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        HomePageActivity a = Robolectric.setupActivity(HomePageActivity.class);
        WebView web = a.findViewById(R.id.commonWeb_content);
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        System.out.println("title: " + ((TextView) a.findViewById(R.id.base_title)).getText());
        System.out.println("url: " + shadowOf(web).getLastLoadedUrl());
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }
}
