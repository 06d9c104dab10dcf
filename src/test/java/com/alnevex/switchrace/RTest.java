/*
 * Robolectric tests checking that the manifest and resources agree: the launch intent opens an
 * activity titled with the app name, the application's icon, banner, theme and Play services
 * meta-data match resource values, and LoadingImageView attributes resolve.
 */
package com.alnevex.switchrace;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void starts() {
        var intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume, so the title and component
        // are settled before the checks.
        var activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        assertEquals(intent.getComponent(), activity.getComponentName());
        assertEquals(context.getString(R.string.app_name), activity.getTitle());
        var info = context.getApplicationInfo();
        // Comparing the three IDs as one array reports all of them together when any differs.
        assertArrayEquals(new int[] {R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector}, new int[] {info.icon, info.banner, info.theme});
    }

    @Test
    public void playServicesVersion() throws Exception {
        var info = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void loadingImageView() {
        var array = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").build(), R.styleable.LoadingImageView);
        // The enum name "adjust_height" is expected to resolve to the integer 2.
        assertEquals(2, array.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        // circleCrop is not in the attribute set, so this holds when the default true comes back.
        assertTrue(array.getBoolean(R.styleable.LoadingImageView_circleCrop, true));
    }
}
