/*
 * Drives a three-level picker. The office spinner is filled from the database on start, and each
 * selection reloads the next spinner through DatabaseAccess until a chosen designation fills the
 * name and two phone fields. The chosen office, place and designation live in static fields that
 * the later listeners read, so a place lookup depends on the office picked before it. The two
 * buttons read the last fetched numbers and pass them to the phone's dialer.
 */
package in.co.vellenor.hptelephonedirectory;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainMenu extends Activity {


    AdView madview;
    TextView empname;
    TextView officeno;
    TextView resino;


    Button dialhome;
    Button dialresi;
    /**
     * Set only when a designation is selected; until then the value is null, which the dial
     * buttons check.
     */
    String printname;
    String printoffno;
    String printresino;

    Spinner spinnerPlace;
    Spinner spoffice;
    Spinner spinnerdesignation;
    ArrayList offices;
    ArrayList places;
    ArrayList designations;

    /**
     * Static, so these values are shared by every instance of this activity and outlive its
     * recreation within the same process.
     */
    private static String tempOffice;
    private static String tempplace;
    private static String tempDesignation;

    ArrayList allData;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // The ads SDK is initialized before the banner at mainadview requests its first ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        madview = findViewById(R.id.mainadview);
        AdRequest madadrequest = new AdRequest.Builder().build();
        madview.loadAd(madadrequest);

        spoffice = findViewById(R.id.spoffice);
        spinnerPlace = findViewById(R.id.spplace);
        empname = findViewById(R.id.tvname);
        officeno = findViewById(R.id.tvofficeno);
        resino = findViewById(R.id.tvresino);

        dialhome = findViewById(R.id.btnDialHome);
        dialresi = findViewById(R.id.btnDialResi);

        spinnerdesignation = findViewById(R.id.spdesignation);

        offices = new ArrayList();
        places = new ArrayList();
        designations = new ArrayList();
        allData = new ArrayList();

        // One shared database access, opened here and used by all three listeners; it is final so
        // the anonymous classes can capture it.
        final DatabaseAccess dbaccess = DatabaseAccess.getInstance(this);
        dbaccess.open();

        offices = dbaccess.getOffices();

        // The spinner shows whatever the query returned; with no offices it stays empty and no
        // place lookup runs.
        ArrayAdapter adapteroffice = new ArrayAdapter(MainMenu.this, R.layout.spinner_layout, offices);
        spoffice.setAdapter(adapteroffice);

        spoffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                tempOffice = parent.getItemAtPosition(position).toString();

                // Setting a new place adapter makes the spinner select its first entry, which
                // fires the place listener and cascades down to the designation and the numbers.
                places = dbaccess.getPlaces(tempOffice);

                ArrayAdapter adapterplace = new ArrayAdapter(getApplicationContext(), R.layout.spinner_layout, places);
                spinnerPlace.setAdapter(adapterplace);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tempplace = parent.getItemAtPosition(position).toString();

                // Reads tempOffice from the office listener, so it relies on an office having been
                // chosen first.
                designations = dbaccess.getDesignations(tempOffice, tempplace);

                ArrayAdapter adapterdesignation = new ArrayAdapter(getApplicationContext(), R.layout.spinner_layout, designations);
                spinnerdesignation.setAdapter(adapterdesignation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerdesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tempDesignation = parent.getItemAtPosition(position).toString();

                // Three separate queries with the same triple; each falls back to NOT AVAILABLE
                // when no row matches.
                printname = dbaccess.getName(tempOffice, tempplace, tempDesignation);
                printoffno = dbaccess.getOfficeNo(tempOffice, tempplace, tempDesignation);
                printresino = dbaccess.getResiNo(tempOffice, tempplace, tempDesignation);

                empname.setText(printname);
                officeno.setText(printoffno);
                resino.setText(printresino);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dialhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null value, meaning no designation has been chosen yet, or a value shorter
                // than five characters counts as no number.
                if (printoffno == null || printoffno.length() < 5) {
                    Toast.makeText(MainMenu.this, "Sorry Number Not Available", Toast.LENGTH_SHORT).show();
                } else if (printoffno.equals("")) {
                    Toast.makeText(MainMenu.this, "PLEASE SELECT AN OFFICE", Toast.LENGTH_SHORT).show();
                } else {
                    String dial = "tel:" + printoffno;

                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
                    if (ActivityCompat.checkSelfPermission(MainMenu.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        return;


                    }
                }

            }
        });

        dialresi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same checks as the office button, applied to the residence number.
                if (printresino == null || printresino.length() < 5) {
                    Toast.makeText(MainMenu.this, "Sorry Number Not Available", Toast.LENGTH_SHORT).show();
                } else if (printresino.equals(null)) {
                    Toast.makeText(MainMenu.this, "PLEASE SELECT AN OFFICE", Toast.LENGTH_SHORT).show();
                } else {
                    String dial = "tel:" + printresino;

                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(dial)));
                    if (ActivityCompat.checkSelfPermission(MainMenu.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                }

            }
        });
    }

}
