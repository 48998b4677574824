package com.vallerix;

import android.os.AsyncTask;
import android.widget.Spinner;

import com.roomorama.caldroid.CaldroidFragment;

/**
 * Deletes stored days of the schedule chosen in SpinnerGraph on a background thread: "Delete"
 * deletes all of them, "Del_" followed by a day's epoch milliseconds deletes that day.
 */
public class MyThreadDeleteDates extends AsyncTask<String, Void, Void> {

    private final ControlSQL dbSQL;
    private final CaldroidFragment caldroidFragment;
    private final Object SelectedGraph;

    public MyThreadDeleteDates(CaldroidSampleActivity activity, ControlSQL dbSQL, CaldroidFragment caldroidFragment) {
        super();
        this.dbSQL = dbSQL;
        this.caldroidFragment = caldroidFragment;
        Spinner SpinnerGraph = activity.findViewById(R.id.SpinnerGraph);
        SelectedGraph = SpinnerGraph.getSelectedItem();
    }

    @Override
    protected Void doInBackground(String... params) {
        // Id 1 when no schedule is chosen, as MyTask does.
        int IdPos = SelectedGraph == null ? 1 : dbSQL.GetIdGraph(SelectedGraph.toString());
        if (params[0].equals("Delete")) {
            dbSQL.deleteDays(IdPos, null);
        } else if (params[0].startsWith("Del_")) {
            dbSQL.deleteDays(IdPos, params[0].replace("Del_", ""));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        caldroidFragment.refreshView();
    }
}
