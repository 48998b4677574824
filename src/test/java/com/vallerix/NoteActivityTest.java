/*
 * Opens NoteActivity the way the main screen does, through the long-press menu, and checks that
 * notes are kept per day and per schedule. openNote takes the intent the main activity started and
 * builds a fresh note screen from it, so every read comes from the database. Save writes the text
 * and Back discards it. A note on a day without a mode is stored with an empty mode and leaves the
 * day white.
 */
package com.vallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoteActivityTest extends AppTestBase {

    /** Chooses Note in the long-press menu of the day and opens the screen it starts. */
    private NoteActivity openNote(int day) {
        // Item 4 is the menu entry that starts NoteActivity, as the class check below confirms.
        longPress(day(day), 4);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NoteActivity.class, started).setup().get();
    }

    private static EditText text(NoteActivity note) {
        return note.findViewById(R.id.editTextTextMultiLine);
    }

    @Test
    public void aNoteIsSavedPerDayAndScheduleAndBackKeepsIt() {
        start();
        layTwoTwo(0);
        NoteActivity note = openNote(0);
        // No row of day 0 has a non-empty note yet, so getNote returns "" and the editor starts
        // empty.
        assertEquals("", text(note).getText().toString());
        text(note).setText("Сдать отчёт");
        note.findViewById(R.id.buttonSave).performClick();
        assertTrue(note.isFinishing());

        assertEquals("Сдать отчёт", text(openNote(0)).getText().toString());
        note = openNote(0);
        text(note).setText("другое");
        note.findViewById(R.id.buttonBack).performClick();
        assertTrue(note.isFinishing());
        assertEquals("Сдать отчёт", text(openNote(0)).getText().toString());

        // After the restart day 0 is still green and "D", so saving the note updated the row
        // without touching its mode.
        restart();
        assertEquals(color(R.color.green), background(day(0)));
        assertEquals("D", stored(day(0), 1));

        ((EditText) activity.findViewById(R.id.editText1)).setText("Вторая");
        click(R.id.AddGraph);
        ((android.widget.Spinner) activity.findViewById(R.id.SpinnerGraph)).setSelection(1);
        idle();
        // The same day shows an empty note in the new second schedule, because notes are looked up
        // by both the date key and the schedule id.
        assertEquals("", text(openNote(0)).getText().toString());
    }

    @Test
    public void aNoteOnAFreeDayIsStoredWithoutAMode() {
        start();
        layTwoTwo(0);
        NoteActivity note = openNote(2);
        text(note).setText("Врач");
        note.findViewById(R.id.buttonSave).performClick();
        // An empty string rather than null shows that saveNote added a row with no mode, since day
        // 2 had no stored row to update.
        assertEquals("", stored(day(2), 1));

        restart();
        assertEquals(color(R.color.white), background(day(2)));
        assertEquals("Врач", text(openNote(2)).getText().toString());
    }
}
