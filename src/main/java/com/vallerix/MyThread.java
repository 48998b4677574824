package com.vallerix;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * Keeps the list of schedules on a background thread. The one String parameter picks the action:
 * "Select" fills SpinnerGraph, "AddGraph" adds the schedule named in editText1 and "DeleteGraph"
 * deletes the one chosen in SpinnerGraph. The views are read here, on the UI thread, because
 * AddGraphClick empties editText1 as soon as execute() returns.
 */
public class MyThread extends AsyncTask<String, Void, ArrayList<String>> {

    private final CaldroidSampleActivity activity;
    private final ControlSQL dbSQL;
    private final Spinner SpinnerGraph;
    private final String NewName;
    private final Object SelectedGraph;

    public MyThread(CaldroidSampleActivity activity, ControlSQL dbSQL) {
        super();
        this.activity = activity;
        this.dbSQL = dbSQL;
        SpinnerGraph = activity.findViewById(R.id.SpinnerGraph);
        EditText editName = activity.findViewById(R.id.editText1);
        NewName = editName.getText().toString();
        SelectedGraph = SpinnerGraph.getSelectedItem();
    }

    @Override
    protected ArrayList<String> doInBackground(String... params) {
        switch (params[0]) {
            case "AddGraph":
                dbSQL.addGraph(NewName);
                break;
            case "DeleteGraph":
                // "Мой" is never deleted.
                if (SelectedGraph != null && !SelectedGraph.toString().equals("Мой")) {
                    dbSQL.deleteGraph(dbSQL.GetIdGraph(SelectedGraph.toString()));
                }
                break;
            case "Select":
                return dbSQL.getGraphNames();
        }
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<String> names) {
        if (names == null) return;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerGraph.setAdapter(adapter);
        // Choosing another schedule repaints the calendar with its days.
        SpinnerGraph.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int position, long id) {
                activity.ShowWorkDays();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
