/*
 * Runs one schedule job off the UI thread and then repaints a Caldroid calendar. The job is chosen
 * by a single string command: "Show" reads the stored entries of the selected graph, a pattern
 * name writes a repeating day/night shift pattern from the user's chosen base dates, and an "Add_"
 * command writes one entry. The graph id is resolved from the activity's spinner at the start of
 * the background work. The fields NameGraph, IdPos and the Calendar caldb are written in
 * doInBackground and read again in onPostExecute, which AsyncTask always runs after the background
 * step finishes. onPostExecute colours each returned date by its marker, adds holidays if the
 * checkbox is ticked, refreshes the calendar and shows or hides the delete button.
 */
package com.vallerix;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import com.roomorama.caldroid.CaldroidFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The one String parameter is the command, and the ArrayList result carries "millis+marker"
 * strings from doInBackground to onPostExecute. Only the "Show" command puts anything in that
 * list, so every other command ends with an empty repaint pass.
 */
public class MyTask extends AsyncTask<String, Long, ArrayList> {

    /**
     * Used for findViewById lookups and for setHolidayDays, so it must be the activity whose
     * layout holds the spinner, the holiday checkbox and the delete button.
     */
    private final CaldroidSampleActivity activity;
    /**
     * The calendar whose date backgrounds are set in onPostExecute, then redrawn through
     * refreshView.
     */
    private final CaldroidFragment caldroidFragment;
    /**
     * Database helper. It maps a graph name to an id, returns the full table for an id, and takes
     * the addDay writes that every generating command makes.
     */
    private final ControlSQL dbSQL;
    /**
     * Base dates for the pattern commands, held by reference to the caller's list, so changes made
     * here, such as today's date added to an empty list, can be seen by the caller.
     */
    private final ArrayList<Date> ArrDate;
    /**
     * Exclusive upper bound on the day offset in every pattern loop; the loops start at a negative
     * offset, so the schedule also reaches back before the base dates.
     */
    private final int DaysCount;
    /**
     * Looked up once in the constructor; its current selection names the graph that all reads and
     * writes target.
     */
    private Spinner SpinnerGraph;
    /**
     * Used only to load the gray and orange colour resources when painting night and marked dates.
     */
    private final Context context;
    /**
     * One drawable instance shared by every "D" date painted in onPostExecute.
     */
    private final ColorDrawable ColorWorkDay;
    /**
     * Default graph name. It survives when the spinner has no selection, and onPostExecute
     * compares against it to decide whether the delete button is shown.
     */
    private String NameGraph = "Мой";
    /**
     * Database id of the selected graph, passed to every addDay and getFullTable call; 1 is both
     * the default and the fallback.
     */
    private int IdPos = 1;
    /**
     * One Calendar reused for all date arithmetic in both doInBackground and onPostExecute; each
     * use sets its time from scratch, so no value carries over from the previous step.
     */
    private Calendar caldb = Calendar.getInstance();


    /**
     * Stores the collaborators and looks up the graph spinner at once. If the activity layout
     * lacks R.id.SpinnerGraph the field is null, and the later getSelectedItem call lands in the
     * NullPointerException handler.
     */
    public MyTask(CaldroidSampleActivity activity, CaldroidFragment caldroidFragment,
                  ControlSQL dbSQL, ArrayList<Date> ArrDate, int DaysCount,
                  Context context, ColorDrawable ColorWorkDay) {
        super();
        this.activity = activity;
        this.caldroidFragment = caldroidFragment;
        this.dbSQL = dbSQL;
        this.ArrDate = ArrDate;
        this.DaysCount = DaysCount;
        SpinnerGraph = activity.findViewById(R.id.SpinnerGraph);
        this.context = context;
        this.ColorWorkDay = ColorWorkDay;
    }


    /**
     * Runs on the UI thread before doInBackground, so the short toast appears as soon as execute
     * is called.
     */
    @Override
    protected void onPreExecute() {
        Toast.makeText(activity, R.string.FillTheGraph, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the graph id, then dispatches on params[0]: "Show" returns the stored rows, a known
     * pattern name writes generated entries, and anything else is checked for the "Add_" prefix.
     * Only "Show" returns a non-empty list.
     */
    @Override
    public ArrayList doInBackground(String... params) {
        // Raw-typed result list, filled only in the "Show" branch with strings that onPostExecute
        // parses back into dates.
        ArrayList<Object> output = new ArrayList<Object>();

        try {
            // getSelectedItem() returns null when the spinner has nothing selected. The
            // NullPointerException from toString() is caught below, and NameGraph keeps its earlier
            // value.
            NameGraph = SpinnerGraph.getSelectedItem().toString();
            //конвертируем в ИД таблицы
            IdPos = dbSQL.GetIdGraph(NameGraph);
        }
        catch (NullPointerException e) {
            // Falls back to graph id 1, the same as the field's initial value, so later writes
            // still target a definite graph.
            IdPos = 1;
        }

        // The command string. A call to execute with no arguments would fail here with an index
        // error before anything is read or written.
        String value = params[0];
        Cursor c1;                  //  Здесь курсор, который будет хранить все строки таблицы

        //получить данные таблицы
        if(value.equals("Show")){
            // Cursor over every stored row of the selected graph; it is closed after the loop
            // whether or not it had rows.
            c1  = dbSQL.getFullTable(IdPos);

                //костыль ;)
                if (c1.moveToFirst()) {
                    // Each row becomes column 1 followed by column 2, for example "<millis>D",
                    // which is the form onPostExecute splits on the marker letters.
                    do {
                        output.add(c1.getString(1) + c1.getString(2));  //получаем столбцы дата и пометка
                    } while (c1.moveToNext());

                    // Runs only when the cursor had at least one row: it appends three copies of
                    // the current time to the caller's shared date list. A later pattern task
                    // handed the same list sees these extra entries when it picks dt2 to dt5.
                    ArrDate.add(Calendar.getInstance().getTime());
                    ArrDate.add(Calendar.getInstance().getTime());
                    ArrDate.add(Calendar.getInstance().getTime());
                }
                //конец костыль
            c1.close();
            // Returning here means the base-date selection and the pattern switch below never run
            // for "Show".
            return output;
        }

        //если ArrDate пустой, тоесть(пользователь не выбрал ни даты ни графика)
        //выбираем сегодняшнюю дату
        if (ArrDate.size()==0){
            // With no chosen dates, every pattern is anchored at the current moment, so dt1 to dt5
            // all become now.
            ArrDate.add(Calendar.getInstance().getTime());
        }

        // dt1 is always the first chosen date; dt2 to dt5 are filled from the list when it is long
        // enough, and otherwise repeat its last element.
        Date dt1 = ArrDate.get(0);
        Date dt2;
        Date dt3;
        Date dt4;
        Date dt5;

        // Fallback chain example: with three chosen dates A, B, C the third branch gives dt2 = B
        // and dt3 = dt4 = dt5 = C. A five-date pattern then writes C three times per cycle instead
        // of failing on a missing index.
        if (ArrDate.size()>4) {
            dt2 = ArrDate.get(1);
            dt3 = ArrDate.get(2);
            dt4 = ArrDate.get(3);
            dt5 = ArrDate.get(4);
        }
        else if (ArrDate.size()>3){
            dt2 = ArrDate.get(1);
            dt3 = ArrDate.get(2);
            dt4 = ArrDate.get(3);
            dt5 = ArrDate.get(3);
        }
        else if (ArrDate.size()>2){
            dt2 = ArrDate.get(1);
            dt3 = ArrDate.get(2);
            dt4 = ArrDate.get(2);
            dt5 = ArrDate.get(2);
        }
        else if (ArrDate.size()>1){
            dt2 = ArrDate.get(1);
            dt3 = ArrDate.get(1);
            dt4 = ArrDate.get(1);
            dt5 = ArrDate.get(1);
        }
        else{
            dt2 = ArrDate.get(0);
            dt3 = ArrDate.get(0);
            dt4 = ArrDate.get(0);
            dt5 = ArrDate.get(0);
        }


        // Each pattern case walks an offset i from a negative start up to DaysCount (exclusive) in
        // steps of the pattern's cycle length. It adds each base date plus i (or plus i and a
        // fixed shift) to the database with a D or N marker, so every base date repeats once per
        // cycle.
        switch (params[0]) {
            // One day shift every second day from dt1. With DaysCount 10 the offsets are -20, -18,
            // ..., 8, which gives 15 "D" entries.
            case "graph11": {
                int i = -20;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    // Calendar.add moves across month and year borders, so an offset of -20 from
                    // an early-month date lands correctly in the previous month.
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    // The next step calls setTime on the base date again, so each offset is
                    // measured from dt1 itself and not from the previous result.
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 2;
                }
            }
            break;



            // Four-day cycle from dt1: day at i, night at i+1, then two free days. The first cycle
            // writes D at -20 and N at -19, and the next starts at -16.
            case "graph11hh": {
                int i = -20;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 1);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "N", IdPos, "");
                    //дополнительные дни
                    i += 4;
                }
            }
            break;





            // Both labels share one body. One entry every two days from dt1, and the marker flips
            // each cycle, so the pattern alternates day, free, night, free.
            case "graph1d1nday":
            case "graph1d1nnight": {
                int i = -20;
                boolean NightFlag = false;
                // Only the label text decides the starting flag. The night label starts with
                // NightFlag true, so its first entry is "N" and the day label's first is "D". For
                // the day label: -20 D, -18 N, -16 D.
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 2;
                    NightFlag = !NightFlag;
                }
            }
            break;





            // Three-day cycle from offset -21 with the marker flipping each cycle. Here the marker
            // is "N" while NightFlag is false, so the day label writes -21 N, -18 D, -15 N and the
            // night label writes -21 D, -18 N.
            case "graph1d2nday":
            case "graph1d2nnight": {
                int i = -21;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 3;
                    NightFlag = !NightFlag;
                }
            }
            break;





            // Four-day cycle from -20, one entry per cycle, with the marker flipping each time. As
            // in the case above, "N" is chosen while NightFlag is false: the night label gives -20
            // D, -16 N and the day label gives -20 N, -16 D.
            case "graph1d3nnight":
            case "graph1d3nday": {
                int i = -20;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 4;
                    NightFlag = !NightFlag;
                }
            }
            break;





            // Six-day cycle from -18. Each cycle writes dt1+i and dt2+i with the same marker, and
            // the marker flips per cycle. With only one chosen date, dt2 equals dt1, so both
            // writes name the same date.
            case "graph2d4nnight":
            case "graph2d4nday": {
                int i = -18;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 6;
                    NightFlag = !NightFlag;
                }
            }
            break;





            // Three-day cycle from -21 on dt1: day at i, night at i+1, then one free day. The
            // first cycle writes D at -21 and N at -20, and the next starts at -18.
            case "graph11h": {
                int i = -21;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 1);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "N", IdPos, "");
                    //дополнительные дни
                    i += 3;
                }
            }
            break;





            // Six-day cycle from -18. Each cycle marks dt1+i and dt2+i as "D", so the two chosen
            // dates repeat every six days.
            case "graph24": {
                int i = -18;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 6;
                }
            }
            break;





            // Three-day cycle from -18 over dt1 and dt2, with the marker flipping each cycle. "N"
            // is used while NightFlag is true, so the day label writes both dates as D at -18,
            // then N at -15, then D at -12.
            case "graph2d1nday":
            case "graph2d1nnight": {
                int i = -18;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 3;
                    NightFlag = !NightFlag;
                }
            }
            break;





            // Four-day cycle from -20 over dt1 and dt2 with an alternating marker. "N" is used
            // while NightFlag is false, so the day label starts with both dates as N at -20 and D
            // at -16.
            case "graph2d2nday":
            case "graph2d2nnight": {
                int i = -20;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 4;
                    NightFlag = !NightFlag;
                }
            }
            break;





            // Six-day cycle from -18 using dt1 only: D at i and i+1, N at i+2 and i+3, then two
            // free days. The first cycle covers offsets -18 to -15.
            case "graph2d2nhh": {
                int i = -18;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //еще день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 1);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 2);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "N", IdPos, "");
                    //еще ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 3);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), "N", IdPos, "");

                    //дополнительные дни
                    i += 6;

                }
            }
            break;



            // Same four entries as the case above (D, D, N, N on consecutive days from dt1), but
            // the cycle is eight days from -16, which leaves four free days.
            case "graph2d2n4h": {
                int i = -16;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //еще день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 1);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 2);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "N", IdPos, "");
                    //еще ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 3);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), "N", IdPos, "");

                    //дополнительные дни
                    i += 8;

                }
            }
            break;



            // Eight-day cycle from -16 on dt1: D at i and i+1, offset i+2 skipped, N at i+3 and
            // i+4, then free until i+8. For example the first cycle writes D at -16 and -15, and N
            // at -13 and -12.
            case "graph2d1h2n3h": {
                int i = -16;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //еще день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 1);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 3);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "N", IdPos, "");
                    //еще ночь
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i + 4);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), "N", IdPos, "");

                    //дополнительные дни
                    i += 8;

                }
            }
            break;



            // One "D" every four days from dt1, starting at -20; with DaysCount 10 that gives
            // offsets -20, -16, ..., 8, eight entries.
            case "graph13": {
                int i = -20;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 4;
                }
            }
            break;


            // One "D" every three days from dt1, starting at -21; with DaysCount 10 that gives
            // offsets -21, -18, ..., 9, eleven entries.
            case "graph12": {
                int i = -21;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 3;
                }
            }
            break;


            // Four-day cycle from -20 that marks dt1+i, dt2+i and dt3+i as "D". With fewer than
            // three chosen dates, the missing ones repeat the last chosen date.
            case "graph31": {
                int i = -20;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 4;
                }
            }
            break;



            // Five-day cycle from -20 that marks dt1+i, dt2+i and dt3+i as "D", so three chosen
            // days repeat every five days.
            case "graph32": {
                int i = -20;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 5;
                }
            }
            break;



            // Four-day cycle from -20 over dt1 to dt3, with one marker per cycle that flips each
            // time. "N" is used while NightFlag is false, so the day label writes all three dates
            // as N at -20 and as D at -16.
            case "graph3d1nday":
            case "graph3d1nnight": {
                int i = -20;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 4;
                    NightFlag = !NightFlag;
                }
            }
            break;



            // Six-day cycle from -18 that marks dt1+i to dt4+i as "D", so four chosen days repeat
            // every six days.
            case "graph42": {
                int i = -18;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt4);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), "D", IdPos, "");

                    //дополнительные дни
                    i += 6;

                }
            }
            break;



            // Eight-day cycle from -16 over dt1 to dt4 with an alternating marker. "N" is used
            // while NightFlag is true, so the day label writes all four as D at -16 and as N at
            // -8.
            case "graph4d4nday":
            case "graph4d4nnight": {
                int i = -16;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt4);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 8;
                    NightFlag = !NightFlag;
                }
            }
            break;



            // Six-day cycle from -18 over dt1 to dt4 with an alternating marker. "N" is used while
            // NightFlag is false, so the day label starts with all four as N at -18, then D at
            // -12.
            case "graph4d2nday":
            case "graph4d2nnight": {
                int i = -18;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt4);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 6;
                    NightFlag = !NightFlag;
                }
            }
            break;



            // Seven-day cycle from -21 that marks dt1+i to dt5+i as "D". With DaysCount 10 the
            // offsets are -21, -14, -7, 0 and 7, so there are five writes in each of four... five
            // cycles, 25 writes in all.
            case "graph52": {
                int i = -21;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt4);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt5);
                    caldb.add(Calendar.DATE, i);
                    Date date5 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date5.getTime()), "D", IdPos, "");
                    //дополнительные дни
                    i += 7;
                }
            }
            break;



            // Five-day cycle from -20 over dt1 to dt3 with an alternating marker. "N" is used
            // while NightFlag is true, so the day label writes D at -20, N at -15 and D at -10 for
            // each of the three dates.
            case "graph3d2nday":
            case "graph3d2nnight": {
                int i = -20;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 5;
                    NightFlag = !NightFlag;
                }
            }
            break;



            // Seven-day cycle from -21 over dt1 to dt5 with an alternating marker. "N" is used
            // while NightFlag is false, so the day label writes all five as N at -21 and as D at
            // -14.
            case "graph5d2nday":
            case "graph5d2nnight": {
                int i = -21;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt4);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt5);
                    caldb.add(Calendar.DATE, i);
                    Date date5 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date5.getTime()), Dmode, IdPos, "");
                    //дополнительные дни
                    i += 7;
                    NightFlag = !NightFlag;
                }
            }
            break;



            // Four-day cycle from -20 that marks dt1+i and dt2+i as "D".
            case "graph22": {
                int i = -20;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //день
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");

                    //дополнительные дни
                    i += 4;
                }
            }
            break;



            // Three-day cycle from -18 that marks dt1+i and dt2+i as "D"; with one chosen date
            // both writes name the same date.
            case "graph21": {
                int i = -18;
                while (i < DaysCount) {
                    //день
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //день
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");

                    //дополнительные дни
                    i += 3;
                }
            }
            break;



            // Six-day cycle that starts further back, at -30, and marks dt1+i to dt3+i as "D".
            // With DaysCount 10 the offsets are -30, -24, ..., 6, seven cycles.
            case "graph33": {
                int i = -30;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");

                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");

                    //дополнительные дни
                    i += 6;
                }
            }
            break;



            // Six-day cycle from -30 over dt1 to dt3 with an alternating marker. "N" is used while
            // NightFlag is false, so the night label writes D at -30 and N at -24.
            case "graph3d3nnight":
            case "graph3d3nday": {
                int i = -30;
                boolean NightFlag = false;
                if (params[0].contains("night")) NightFlag = true;
                while (i < DaysCount) {
                    String Dmode = "D";
                    if(!NightFlag) Dmode = "N";
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), Dmode, IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), Dmode, IdPos, "");

                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), Dmode, IdPos, "");

                    //дополнительные дни
                    i += 6;
                    NightFlag = !NightFlag;
                }
            }
            break;



            // Eight-day cycle from -16 that marks dt1+i to dt4+i as "D".
            case "graph44": {
                int i = -16;
                while (i < DaysCount) {
                    //дата
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");
                    //дата
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");

                    //дата
                    caldb.setTime(dt3);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");

                    //дата
                    caldb.setTime(dt4);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    //собственно здесь добавление в бд
                    dbSQL.addDay(String.valueOf(date4.getTime()), "D", IdPos, "");

                    //дополнительные дни
                    i += 8;
                }
            }
            break;



            // Fourteen-day cycle from -28. Each cycle writes dt1+i and dt2+i, each twice, then the
            // later of the two dates shifted by i+3, i+4, i+5, i+8 and i+9. All entries are "D".
            case "graph223": {
                int i = -28;
                Date dtbp;
                //определяем более позднюю из двух дат
                if (dt2.getTime() - dt1.getTime() > 0) {
                    dtbp = dt2;
                } else {
                    dtbp = dt1;
                }
                while (i < DaysCount) {
                    //дата1
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date.getTime()), "D", IdPos, "");

                    //дата1
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date2 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date2.getTime()), "D", IdPos, "");

                    //дата2
                    caldb.setTime(dt1);
                    caldb.add(Calendar.DATE, i);
                    Date date3 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date3.getTime()), "D", IdPos, "");

                    //дата2
                    caldb.setTime(dt2);
                    caldb.add(Calendar.DATE, i);
                    Date date4 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date4.getTime()), "D", IdPos, "");

                    //дата3
                    caldb.setTime(dtbp);
                    // Worked example: if dt2 is the day after dt1, the later date is dt2, so the
                    // entries relative to dt1 are offsets 0, 1, 4, 5, 6, 9 and 10 within each
                    // 14-day cycle, seven working days in two weeks.
                    caldb.add(Calendar.DATE, i + 3);
                    Date date5 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date5.getTime()), "D", IdPos, "");

                    //дата3
                    caldb.setTime(dtbp);
                    caldb.add(Calendar.DATE, i + 4);
                    Date date6 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date6.getTime()), "D", IdPos, "");

                    //дата3
                    caldb.setTime(dtbp);
                    caldb.add(Calendar.DATE, i + 5);
                    Date date7 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date7.getTime()), "D", IdPos, "");

                    //дата3
                    caldb.setTime(dtbp);
                    caldb.add(Calendar.DATE, i + 8);
                    Date date8 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date8.getTime()), "D", IdPos, "");

                    //дата3
                    caldb.setTime(dtbp);
                    caldb.add(Calendar.DATE, i + 9);
                    Date date9 = caldb.getTime();
                    caldb.clear();
                    dbSQL.addDay(String.valueOf(date9.getTime()), "D", IdPos, "");

                    //дополнительные дни
                    i += 14;
                }
            }
            break;



            // Commands that match no pattern land here. Only those containing "Add_" write
            // anything, and the remainder after removing "Add_" and the marker is passed to addDay
            // as the date text.
            default: {
                if (params[0].contains("Add_")) {
                    String substrDate = params[0].replace("Add_", "");
                    // The marker tests look at the whole command in the order D, N, Mark, and the
                    // first match wins. For example, "Add_<millis>N" strips to "<millis>" with
                    // marker "N". A command with none of the three writes nothing.
                    if (params[0].contains("D")){
                        substrDate = substrDate.replace("D", "");
                        dbSQL.addDay(substrDate, "D", IdPos, "");
                    } else if (params[0].contains("N")){
                        substrDate = substrDate.replace("N", "");
                        dbSQL.addDay(substrDate, "N", IdPos, "");
                    } else if (params[0].contains("Mark")){
                        substrDate = substrDate.replace("Mark", "");
                        dbSQL.addDay(substrDate, "Mark", IdPos, "");
                    }
                }
            }
        }
        // Every path except "Show" returns this list empty, so onPostExecute then only handles
        // holidays, the refresh and the delete button.
        return output;
    }

    /**
     * Runs on the UI thread once doInBackground returns. It turns each "digits+marker" string back
     * into a date and sets that date's background colour before the calendar is refreshed.
     */
    @Override
     protected void onPostExecute(ArrayList result) {
        // The three marker checks are independent ifs. For digits+marker strings, "Mark" has no
        // capital D or N, so each entry matches exactly one check.
        for (int i=0; i<result.size(); i++){
            if (result.get(i).toString().contains("N")) {
                //превращаем long в дату *конфликтные данные не проверяются
                String substrDate = result.get(i).toString().replace("N", "");
                // The string left after removing the marker must be a plain long integer of epoch
                // milliseconds, or parseLong throws NumberFormatException and stops the repaint.
                caldb.setTimeInMillis(Long.parseLong(substrDate));
                Date date = caldb.getTime();
                // Night dates get a new gray drawable each time, while day dates below all share
                // the single ColorWorkDay instance.
                caldroidFragment.setBackgroundDrawableForDate(new ColorDrawable(context.getResources().getColor(R.color.gray)), date);
            }
            if (result.get(i).toString().contains("D")) {
                //превращаем long в дату *конфликтные данные не проверяются
                String substrDate = result.get(i).toString().replace("D", "");
                caldb.setTimeInMillis(Long.parseLong(substrDate));
                Date date = caldb.getTime();
                // Day entries are painted with the colour handed in by the caller, not with a
                // resource loaded here.
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, date);
            }
            if (result.get(i).toString().contains("Mark")) {
                //превращаем long в дату *конфликтные данные не проверяются
                String substrDate = result.get(i).toString().replace("Mark", "");
                caldb.setTimeInMillis(Long.parseLong(substrDate));
                Date date = caldb.getTime();
                // Marked dates get a new orange drawable from the app resources.
                caldroidFragment.setBackgroundDrawableForDate(new ColorDrawable(context.getResources().getColor(R.color.orange)), date);
            }
            // Resets the shared Calendar before the next entry; every entry sets its time again
            // with setTimeInMillis anyway.
            caldb.clear();
        }
        //добавляем праздиники
        CheckBox holi = activity.findViewById(R.id.CheckboxHoliday);
        // The holiday call comes after the shift colours are set and before refreshView, so
        // whatever it changes on the calendar is drawn in the same refresh.
        if (holi.isChecked()) {
            activity.setHolidayDays();
        }
        //в конце концов обновляем фрагмент
        caldroidFragment.refreshView();

        //для графика "Мой" кнопка удаления скрыта
        Button delete= activity.findViewById(R.id.DeleteGraph);
        // NameGraph is the spinner text read in doInBackground. It stays "Мой" when the spinner had
        // no selection, which also hides the button.
        if (NameGraph.equals("Мой")) {
            // INVISIBLE hides the button but keeps its place in the layout, so the views around it
            // do not move.
            delete.setVisibility(View.INVISIBLE);
        } else {
            // Shown for every other graph name, including names read from a spinner entry other
            // than the default.
            delete.setVisibility(View.VISIBLE);
        }
    }

}
