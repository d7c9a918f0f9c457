/*
 * Drives MainMenu through its office, place and designation spinners, where each choice refills
 * the lists after it, and checks the name and both numbers shown against fixed expected rows. A
 * dial button must start an ACTION_DIAL intent with a tel: URI for the shown number, or toast
 * "Sorry Number Not Available" and start nothing. DatabaseAccess is also called directly for a
 * combination the spinners never offer.
 */
package in.co.vellenor.hptelephonedirectory;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private MainMenu activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Idling runs the queued spinner selection callbacks that fill the dependent lists and
        // fields. Without it, the first reads would see them unfilled.
        shadowOf(getMainLooper()).idle();
    }

    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // The reason is the same as in launch: the selection listener runs from the looper, not
        // inside setSelection.
        shadowOf(getMainLooper()).idle();
    }

    private List<String> items(int spinnerId) {
        Adapter adapter = ((Spinner) activity.findViewById(spinnerId)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    private List<String> shown() {
        return Arrays.asList(text(R.id.tvname), text(R.id.tvofficeno), text(R.id.tvresino));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a dial button and returns the number it dialled, or null when it dialled none. */
    private String dial(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each dial sees only its own click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        return started.getData().toString();
    }

    @Test
    public void lookUpFollowsOfficePlaceAndDesignation() {
        assertEquals(Arrays.asList("DC OFFICE", "POLICE"), items(R.id.spoffice));
        assertEquals(Arrays.asList("MANDI", "SHIMLA"), items(R.id.spplace));
        // With nothing chosen yet, the first item of each list is selected: DC OFFICE, MANDI and
        // that place's first designation.
        assertEquals(Arrays.asList("VIKRAM SINGH", "01905-220001", "01905-220011"), shown());

        select(R.id.spplace, 1);
        assertEquals(Arrays.asList("ADDITIONAL DC", "DEPUTY COMMISSIONER"), items(R.id.spdesignation));
        select(R.id.spdesignation, 1);
        assertEquals(Arrays.asList("ANITA SHARMA", "0177-2650001", "0177-2650011"), shown());

        // Changing the office refills the place list with KULLU alone and updates the shown row,
        // though no designation is picked here.
        select(R.id.spoffice, 1);
        assertEquals(Arrays.asList("KULLU"), items(R.id.spplace));
        assertEquals(Arrays.asList("MEENA THAKUR", "1077", "01902-222011"), shown());
    }

    @Test
    public void dialOfficeOpensDialerOrSaysNumberMissing() {
        assertEquals("tel:01905-220001", dial(R.id.btnDialHome));

        select(R.id.spoffice, 1);
        assertNull(dial(R.id.btnDialHome));
        assertEquals("Sorry Number Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialResidenceOpensDialerOrSaysNumberMissing() {
        assertEquals("tel:01905-220011", dial(R.id.btnDialResi));

        select(R.id.spplace, 1);
        assertNull(dial(R.id.btnDialResi));
        assertEquals("Sorry Number Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lookUpWithoutMatchingRowSaysNotAvailable() {
        // POLICE offers only KULLU, so the POLICE, SHIMLA, ADDITIONAL DC row can't be reached from
        // the spinners, and each getter falls back to NOT AVAILABLE.
        DatabaseAccess access = DatabaseAccess.getInstance(activity);
        assertEquals("NOT AVAILABLE", access.getName("POLICE", "SHIMLA", "ADDITIONAL DC"));
        assertEquals("NOT AVAILABLE", access.getOfficeNo("POLICE", "SHIMLA", "ADDITIONAL DC"));
        assertEquals("NOT AVAILABLE", access.getResiNo("POLICE", "SHIMLA", "ADDITIONAL DC"));
    }
}
