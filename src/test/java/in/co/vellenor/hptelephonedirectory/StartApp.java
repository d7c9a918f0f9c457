/*
 * Launches whichever activity the manifest's launcher intent names, as a device launcher would,
 * instead of naming MainMenu. It then prints each spinner's items with the selected one in
 * brackets, followed by the name and both numbers shown.
 */
package in.co.vellenor.hptelephonedirectory;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher intent and prints what the screen shows. Not part of the test
 * run; start it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no activity is declared as the launcher, which would stop the run at
        // the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the launcher class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(getMainLooper()).idle();

        String[] labels = {"Office", "Place", "Designation"};
        int[] spinners = {R.id.spoffice, R.id.spplace, R.id.spdesignation};
        for (int i = 0; i < spinners.length; i++) {
            Spinner spinner = activity.findViewById(spinners[i]);
            StringBuilder line = new StringBuilder(labels[i] + ":");
            for (int item = 0; item < spinner.getCount(); item++) {
                String choice = spinner.getItemAtPosition(item).toString();
                // For example, office items DC OFFICE and POLICE, with the first one selected,
                // print as "Office: [DC OFFICE] POLICE".
                line.append(item == spinner.getSelectedItemPosition() ? " [" + choice + "]" : " " + choice);
            }
            System.out.println(line);
        }
        System.out.println("Name: " + ((TextView) activity.findViewById(R.id.tvname)).getText());
        System.out.println("Office number: " + ((TextView) activity.findViewById(R.id.tvofficeno)).getText());
        System.out.println("Residence number: " + ((TextView) activity.findViewById(R.id.tvresino)).getText());
    }
}
